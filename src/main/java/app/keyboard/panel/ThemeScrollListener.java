/*
 * Pauses Glide image requests while the list settles after a fling, and resumes them when it goes
 * idle or is dragged.
 */
package app.keyboard.panel;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Holds back the row's picture loads while it is flung.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recyclerView).pauseRequests();
        } else {
            Glide.with(recyclerView).resumeRequests();
        }
    }
}
