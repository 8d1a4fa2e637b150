/*
 * Resets a row by setting its swipe view's offset back to zero; holders without the swipe
 * interface are left as they are.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a swiped row back in place.
 */
public class TouchSwipeCallbackHelper {
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemTouchHelper.SwipeViewHolderCallback) {
            ((ItemTouchHelper.SwipeViewHolderCallback) holder).getSwipeView().setTranslationX(0);
        }
    }
}
