/*
 * Turns an opacity seek bar into values from 0 to 255 that go straight to a PreviewHolder.Callback
 * on every progress change, and it also forwards taps on a hide-keyboard button. Unlike the blur
 * control, it has no threshold and sends no separate report when the finger lifts.
 * applyEnabledColor tints the thumb and hides the cover view, and hide() removes the whole panel.
 */
package app.customtheme.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Control opacity for effect.
 */
public final class OpacitySeekBarController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * The callback for the controller
     */
    public PreviewHolder.Callback callback;
    /**
     * The present layout for the controller
     */
    public View rootView;
    /**
     * Seek bar which control opacity range.
     */
    public SeekBar seekBar;
    public View hideKeyboardView;
    public View coverView;

    public OpacitySeekBarController(View root, PreviewHolder.Callback callback) {
        rootView = root;
        this.callback = callback;
        seekBar = root.findViewById(R.id.seek_bar_opacity);
        ImageView icon = root.findViewById(R.id.seek_bar_opacity_icon);
        icon.setOnClickListener(this);
        hideKeyboardView = root.findViewById(R.id.seek_bar_opacity_hide_keyboard);
        // Max 255 lets progress match the 0 to 255 range of an 8-bit alpha value, so getOpacity
        // needs no scaling.
        seekBar.setMax(255);
        hideKeyboardView.setOnClickListener(this);
        coverView = root.findViewById(R.id.seek_bar_opacity_cover);
        coverView.setOnClickListener(this);
        // Registered after setMax, which reports progress, so only the user's changes arrive.
        seekBar.setOnSeekBarChangeListener(this);
    }

    public int getOpacity() {
        return seekBar.getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No throttling: every change the seek bar reports reaches the callback with the current
        // progress, whether the user made it or not.
        if (callback != null) {
            callback.onOpacityChanged(getOpacity());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int opacity = getOpacity();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the icon and on the cover arrive here as well, but only the hide-keyboard id
        // acts, and only when a callback is set.
        if (id == R.id.seek_bar_opacity_hide_keyboard) {
            if (callback == null) {
                return;
            }
            callback.hideKeyboard();
        }
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void applyEnabledColor() {
        // The enabled color is drawn over the thumb with SRC_ATOP, which keeps the thumb's shape.
        // A seek bar without a thumb is left untinted, but its cover is still hidden.
        int colorId = rootView.getResources().getColor(R.color.opacity_seek_bar_color_enable);
        Drawable thumbView = seekBar.getThumb();
        if (thumbView != null) {
            thumbView.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP);
        }
        coverView.setVisibility(View.GONE);
    }
}
