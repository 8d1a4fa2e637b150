/*
 * Lays the three letter rows out in a grid that scales with the view. Each row is a third of the
 * height, and each key is a tenth of the width, or a twelfth when split.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the letter keys of a keyboard preview in the theme's key text colour.
 */
public class KeyboardView extends View {
    private static final String[] ROWS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Split keyboard: the rows part in the middle. */
    public boolean split;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setKeyTextColor(Color.WHITE);
    }

    public void setKeyTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) ROWS.length;
        float keyWidth = getWidth() / (split ? 12f : 10f);
        paint.setTextSize(rowHeight * 0.4f);
        for (int r = 0; r < ROWS.length; r++) {
            String row = ROWS[r];
            // Centres each row. For split, the row shifts left one key so that the two-key gap
            // given to the right half keeps the whole row centred.
            float start = (getWidth() - keyWidth * row.length()) / 2f;
            if (split) {
                start -= keyWidth;
            }
            for (int k = 0; k < row.length(); k++) {
                // The right half starts at index (length + 1) / 2, so odd rows keep the extra key
                // on the left: ASDFGHJKL splits after G, ZXCVBNM after V.
                float gap = split && k >= (row.length() + 1) / 2 ? 2 * keyWidth : 0;
                canvas.drawText(row.substring(k, k + 1), start + gap + keyWidth * (k + 0.5f), rowHeight * (r + 0.65f), paint);
            }
        }
    }
}
