/*
 * Puts an empty view and a centred progress bar over the layout's first child and toggles each one
 * by flag. setup must run after the children are in place: it takes child 0 as the content, adds
 * both views after it, and then passes the empty view to the life cycle's onViewCreated. Until
 * setup runs, the three visibility setters do nothing, because the views are still null.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Wraps a content view (its child in the layout) and switches between content, empty and loading
 * states.
 */
public class EmptyLayout extends FrameLayout {
    private EmptyLifeCycle emptyLifeCycle;
    private View contentView;
    private View emptyView;
    private View loadingView;

    public interface EmptyLifeCycle {
        void onViewCreated(View container);

        void onShow();

        void onHide();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle emptyLifeCycle) {
        // Must be set before setup, or onViewCreated is never called.
        this.emptyLifeCycle = emptyLifeCycle;
    }

    /**
     * Builds the empty and loading views over the content and tells the life cycle.
     */
    public void setup() {
        // Child 0 at setup time; with no children, setContentVisible does nothing.
        contentView = getChildCount() > 0 ? getChildAt(0) : null;
        // Inflated without attaching, so the addView below places it after the content and drawn
        // above it.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_view, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        loadingView = new ProgressBar(getContext());
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        if (emptyLifeCycle != null) {
            emptyLifeCycle.onViewCreated(emptyView);
        }
    }

    public void setContentVisible(boolean visible) {
        if (contentView != null) {
            contentView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setEmptyVisible(boolean visible) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(visible ? VISIBLE : GONE);
        if (emptyLifeCycle != null) {
            // onShow or onHide runs on every call, even when the visibility does not change.
            if (visible) {
                emptyLifeCycle.onShow();
            } else {
                emptyLifeCycle.onHide();
            }
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
