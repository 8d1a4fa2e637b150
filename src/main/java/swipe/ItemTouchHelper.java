/*
 * Tracks one touch at a time on a RecyclerView and drags the touched row's swipe view sideways
 * when the row implements SwipeViewHolderCallback. The touch listener takes over once a move goes
 * past the touch slop and is more horizontal than vertical. It then follows the finger between
 * zero and minus the row's threshold. On release the row snaps open or shut, and open rows are
 * recorded in recoverAnimations. closeAll and a detaching row hand rows to the callback's
 * clearView. The constructor takes only the callback, so recyclerView, touchSlop and the velocity
 * limits must be set on the fields.
 */
package swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes list rows sideways to show the buttons under them: a row opens when swiped past half its
 * threshold or flung, and closes when swiped back, scrolled away or recycled.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public RecyclerView recyclerView;
    public final TouchSwipeCallbackHelper callback;
    /** Rows that are open. */
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public VelocityTracker velocityTracker;
    /**
     * Fling speed, in pixels per second towards the start, that opens a row however short the
     * drag.
     */
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    /**
     * Minimum horizontal travel in pixels before a move counts as a swipe.
     */
    public int touchSlop;
    /** 2: rows swipe towards the start. */
    public int swipeMode;
    private RecyclerView.ViewHolder active;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;

    /**
     * A swipeable row exposes the view that moves and how far it opens, in pixels.
     */
    public interface SwipeViewHolderCallback {
        View getSwipeView();

        View getContentView();

        float getSwipeThreshold();
    }

    /**
     * Marks an open row; it holds only the holder and no animation state.
     */
    public static final class RecoverAnimation {
        public final RecyclerView.ViewHolder viewHolder;

        RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // The row under the finger, or null over empty space. Rows without the callback
                // interface are never swiped.
                active = child == null ? null : rv.getChildViewHolder(child);
                downX = e.getX();
                downY = e.getY();
                swiping = false;
                // Starting from the current offset lets an open row be dragged further or back to
                // closed.
                startTranslation = active instanceof SwipeViewHolderCallback ? ((SwipeViewHolderCallback) active).getSwipeView().getTranslationX() : 0;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                // A fresh tracker for each gesture keeps fling speed from mixing in samples of an
                // earlier touch.
                velocityTracker = VelocityTracker.obtain();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && active instanceof SwipeViewHolderCallback) {
                float dx = e.getX() - downX;
                // Example: with a slop of 8, a move of dx -20 and dy 5 starts a swipe, while dx
                // -20 and dy 30 leaves the touch to list scrolling.
                swiping = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY);
            }
            if (velocityTracker != null) {
                velocityTracker.addMovement(e);
            }
            // Returning true takes the rest of the gesture from the list, so later events go to
            // onTouchEvent.
            return swiping;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only reached after a swipe was intercepted, so active is a SwipeViewHolderCallback
            // here.
            SwipeViewHolderCallback row = (SwipeViewHolderCallback) active;
            velocityTracker.addMovement(e);
            float threshold = row.getSwipeThreshold();
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // The offset is clamped to the range from minus the threshold to zero, so rows
                // only move towards the start. Example: with threshold 200 and start 0, a finger
                // moved -250 gives -200, and one moved +30 gives 0.
                row.getSwipeView().setTranslationX(Math.max(-threshold, Math.min(0, startTranslation + e.getX() - downX)));
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Units of 1000 give pixels per second, capped at maxSwipeVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                // Opens when dragged past half the threshold or flung towards the start faster
                // than the escape speed. Example: with threshold 200, an offset of -120 opens,
                // while -60 opens only if the velocity is below -swipeEscapeVelocity.
                boolean open = row.getSwipeView().getTranslationX() < -threshold / 2
                        || velocityTracker.getXVelocity() < -swipeEscapeVelocity;
                row.getSwipeView().animate().translationX(open ? -threshold : 0).start();
                // Dropping any earlier record first keeps each row listed at most once.
                recoverAnimations.removeIf(animation -> animation.viewHolder == active);
                if (open) {
                    recoverAnimations.add(new RecoverAnimation(active));
                }
                swiping = false;
            }
        }
    };

    public ItemTouchHelper(TouchSwipeCallbackHelper callback) {
        this.callback = callback;
    }

    /** Closes every open row. */
    public void closeAll() {
        // clearView sets each recorded row's offset straight back to zero, without animating.
        for (RecoverAnimation animation : recoverAnimations) {
            callback.clearView(animation.viewHolder);
        }
        recoverAnimations.clear();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Resets a detached row and forgets it, so the recycled holder starts closed when it is
        // bound again.
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        callback.clearView(holder);
        recoverAnimations.removeIf(animation -> animation.viewHolder == holder);
    }
}
