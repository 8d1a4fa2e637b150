/*
 * Input-view container that, on relayout, pushes the layout settings into its KeyboardView: the
 * split flag from the settings service, 24 dp padding on the sides and bottom in float mode, and
 * one-handed mode entered or left through a new BoardController, followed by a redraw.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.red.lightning.R;

import controller.BoardController;
import settings.SettingsManager;

/**
 * The keyboard's input view: the strip, the letters and the panel slots over them. relayout applies
 * the layout modes (split, one-handed, floating).
 */
public class KeyboardContainer extends LinearLayout {
    public KeyboardView keyboardView;

    public KeyboardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // relayout dereferences this field, so the inflated layout must contain a view with this
        // id.
        keyboardView = findViewById(R.id.keyboardView);
    }

    public void relayout() {
        keyboardView.split = ((SettingsManager) service.ServiceRegistry.getService(service.ServiceType.SERVICE_SETTING)).isSplitMode();
        int side = SettingsManager.isFloatMode() ? util.DimensionUtils.dpToPx(getContext(), 24) : 0;
        // The top is never padded; with float mode off, all four sides become 0.
        setPadding(side, 0, side, side);
        if (SettingsManager.isOneHandMode()) {
            new BoardController(keyboardView).enterOneHandMode();
        } else {
            new BoardController(keyboardView).exitOneHandMode();
        }
        keyboardView.invalidate();
    }
}
