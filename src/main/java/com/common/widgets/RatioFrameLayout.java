/*
 * Sizes the frame to an exact height of width times ratio, ignoring the parent's height; ratio is
 * read at each measure, and changing it does not lay the view out again.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose height is its width times the ratio.
 */
public class RatioFrameLayout extends FrameLayout {
    public float ratio = 1.35f;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // A width of 400 at the default ratio of 1.35 gives a height of 540.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY));
    }
}
