/*
 * Turns a blur seek bar's position into a blur amount and reports it to a PreviewHolder.Callback,
 * along with taps on a hide-keyboard button. During a drag, blurValue holds the amount last
 * reported. onStartTrackingTouch sets that baseline and logs a slide event, onProgressChanged
 * reports only large jumps with a false flag, and onStopTrackingTouch reports the final amount
 * with a true flag.
 */
package app.customtheme.holder;

import android.view.View;
import android.widget.SeekBar;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.event.app.EventTracker;

/**
 * Control blur effect by controlling slider bar
 */
public final class BlurSeekBarController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Receives blur changes and hide keyboard requests.
     */
    public PreviewHolder.Callback callback;
    /**
     * Present controller
     */
    public View rootView;
    /**
     * Seek bar which controls the blur amount.
     */
    public SeekBar seekBar;
    /**
     * Blur icon.
     */
    public View blurIconView;
    /**
     * Button which hides the keyboard.
     */
    public View hideKeyboardView;
    /**
     * Blur amount last reported to the callback.
     */
    public float blurValue;

    public BlurSeekBarController(View root, PreviewHolder.Callback callback) {
        rootView = root;
        this.callback = callback;
        seekBar = rootView.findViewById(R.id.seek_bar_blur);
        seekBar.setOnSeekBarChangeListener(this);
        blurIconView = rootView.findViewById(R.id.seek_bar_blur_icon);
        blurIconView.setOnClickListener(this);
        hideKeyboardView = rootView.findViewById(R.id.seek_bar_blur_hide_keyboard);
        hideKeyboardView.setOnClickListener(this);
    }

    /**
     * Maps progress linearly, with float division keeping quarter steps: progress 0 gives 1.0,
     * progress 9 gives 9 / 4 + 1 = 3.25, and progress 20 gives 6.0.
     */
    public float getBlurAmount() {
        return (seekBar.getProgress()) / 4F + 1;
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the hide-keyboard button acts here; any other clicked view, such as the blur icon,
        // falls through with no effect.
        int id = v.getId();
        if (id == R.id.seek_bar_blur_hide_keyboard) {
            if (callback == null) {
                return;
            }
            callback.hideKeyboard();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float dValue = getBlurAmount();
        // Throttles updates to gaps strictly above 2. With blurValue at 1.0 (progress 0), progress
        // 8 gives 3.0, a gap of exactly 2, so nothing is sent; progress 9 gives 3.25 and is
        // reported. A null callback suppresses every report.
        if (Math.abs(blurValue - dValue) > 2F && callback != null) {
            blurValue = getBlurAmount();
            callback.onBlurChanged(blurValue, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        blurValue = getBlurAmount();
        seekBar.getContext();
        EventTracker.Params params = new EventTracker.Params();
        params.put("type", "blur");
        EventTracker.track("custom_background", "slide", "show", params);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With a null callback nothing is reported and blurValue keeps the baseline from the start
        // of the drag.
        if (callback != null) {
            blurValue = getBlurAmount();
            callback.onBlurChanged(blurValue, true);
        }
    }
}
