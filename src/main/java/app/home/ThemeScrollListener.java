/*
 * Starts a tab page's next load during scrolling: once the last visible row is near the end, it
 * sets loadingMore and calls loadData.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a tab page's next page once its list is scrolled near the end.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeHomeFragment fragment;

    public ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        PreviewHolder viewModel = fragment.getViewModel();
        // Returns early when there is no layout manager, no further page, or a load already under
        // way, so scrolling does not start overlapping loads.
        if (manager == null || !viewModel.hasMore || Boolean.TRUE.equals(viewModel.loadingMore.getValue())) {
            return;
        }
        // With 20 items, reaching position 18 is enough.
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 2) {
            // Set before loadData, which reads it to choose appending over a fresh load.
            viewModel.loadingMore.setValue(true);
            viewModel.loadData();
        }
    }
}
