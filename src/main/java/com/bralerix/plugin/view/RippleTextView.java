/*
 * A text view made clickable on construction, so it takes taps without a clickable attribute in
 * its layout.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button.
 */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
