/*
 * Sizes the image to an exact height of width divided by ratio, ignoring the parent's height;
 * setRatio lays the view out again so a change applies.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image whose height is its width divided by the ratio.
 */
public class RatioImageView extends AppCompatImageView {
    private float ratio = 1f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 300 and ratio 1.6 the height is 187, because the int cast drops the .5.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY));
    }
}
