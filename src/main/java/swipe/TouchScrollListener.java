/*
 * Closes every open swiped row as soon as the user starts dragging the list; settling or idle
 * states do not trigger it.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Closes the open rows once the list is scrolled.
 */
public final class TouchScrollListener extends RecyclerView.OnScrollListener {
    private final ItemTouchHelper helper;

    public TouchScrollListener(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            helper.closeAll();
        }
    }
}
