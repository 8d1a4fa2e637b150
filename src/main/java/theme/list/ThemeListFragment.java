/*
 * Shows a two-column grid of themes fetched from the server, with an empty layout that switches
 * between loading, content and empty-message states. The views are found in initViews, the request
 * starts when the page becomes visible with no items, and ThemeListCallback either fills the
 * adapter or calls showEmptyMessage.
 */
package theme.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import adapter.ThemeThumbAdapter;

import base.BaseFragment;

import http.HttpCall;

public final class ThemeListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ThemeThumbAdapter adapter;
    public EmptyLayout emptyLayout;
    public TextView titleView;
    public TextView actionButton;
    public static final Companion companion = new Companion();

    @Override
    public final void initViews(View dividerView) {
        this.emptyLayout = dividerView.findViewById(R.id.emptyLayout);
        if (this.emptyLayout != null) {
            // Registering this listener is what fills titleView and actionButton; until its
            // onViewCreated runs they stay null.
            this.emptyLayout.setEmptyLifeCycle(new EmptyLayoutListener(this));
            this.emptyLayout.setup();
        }
        this.recyclerView = dividerView.findViewById(R.id.contentContainer);
        // The adapter is created even without a list view, so the item count check in
        // onUserVisible still works.
        this.adapter = new ThemeThumbAdapter(getContext());
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onUserVisible() {
        ThemeThumbAdapter adapter = this.adapter;
        // Already loaded data is kept; a null adapter counts as empty and triggers a load.
        if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
            loadThemes();
        }
    }

    public final void loadThemes() {
        if (this.emptyLayout != null) {
            this.emptyLayout.setContentVisible(false);
            this.emptyLayout.setEmptyVisible(false);
            this.emptyLayout.setLoadingVisible(true);
        }
        // The call is queued with its callback and then handed to the base fragment through
        // addRequest.
        HttpCall<ResultData<ThemeList>> srCall = RequestManager.getInstance().getApi().getThemeList("");
        srCall.enqueue(new ThemeListCallback(this));
        addRequest(srCall);
    }

    public static final class Companion {

    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onCleanup() {
        cancelRequests();
        releaseViews();
    }

    public static final void showEmptyMessage(ThemeListFragment fragment, String it) {
        // Callbacks may arrive late, so a detached or removed fragment is left alone.
        if (!fragment.isDetached() && fragment.isAdded()) {
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setContentVisible(false);
                fragment.emptyLayout.setEmptyVisible(true);
                fragment.emptyLayout.setLoadingVisible(false);
            }
            if (fragment.titleView != null) {
                fragment.titleView.setText(it);
            }
        }
    }
}
