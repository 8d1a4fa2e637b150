/*
 * Manages a panel that starts hidden and whose only wired control is a hide-keyboard button that
 * forwards to a PreviewHolder.Callback.
 */
package app.customtheme.holder;

import android.view.View;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Control current panel effect
 */
public final class EffectPanelController implements View.OnClickListener {

    /**
     * The callback for the controller
     */
    public PreviewHolder.Callback callback;

    /**
     * The present layout for the controller
     */
    public View rootView;

    public EffectPanelController(View root, PreviewHolder.Callback callback) {
        rootView = root;
        rootView.findViewById(R.id.button_effect_hide_keyboard).setOnClickListener(this);
        this.callback = callback;
        // The panel is gone as soon as the controller is built; the class itself offers only
        // hide().
        hide();
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_effect_hide_keyboard) {
            // A null callback turns the tap into a no-op.
            if (callback == null) {
                return;
            }
            callback.hideKeyboard();
        }
    }
}
