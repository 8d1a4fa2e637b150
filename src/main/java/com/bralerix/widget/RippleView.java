/*
 * Draws rippleCount rings at the view's centre, each a fixed share of a cycle apart, growing in
 * radius and fading as the shared fraction runs from 0 to 1. The Builder's public fields are set
 * first; start then applies the colour and runs a ValueAnimator whose updates store the fraction
 * and redraw, and onDraw reads radius and rippleCount from the same builder.
 */
package com.bralerix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws rings spreading from the centre; the builder sets them up and starts them.
 */
public class RippleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Builder builder = new Builder();
    private float fraction;

    public interface Listener {
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder getBuilder() {
        return builder;
    }

    public final class Builder {
        public long duration;
        public long delay;
        public int rippleCount;
        public int repeatCount;
        public int radius;
        public int color;
        public Listener listener;

        public void start() {
            paint.setColor(color);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            animator.setRepeatCount(repeatCount);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.max(builder.rippleCount, 1);
        for (int i = 0; i < count; i++) {
            // With 3 rings at fraction 0.5 the phases are 0.5, 0.83 and 0.17, the last one
            // wrapping past 1.
            float f = (fraction + i / (float) count) % 1f;
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, builder.radius * f, paint);
        }
    }
}
