package controller;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The letters board: in one-handed mode the keys take four fifths of the width, at the end side.
 */
public final class BoardController {
    public final View keyboardView;

    public BoardController(View keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void enterOneHandMode() {
        // The keyboard view must sit in a FrameLayout, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) keyboardView.getLayoutParams();
        // Based on the screen width, not the parent's: a 1080 px screen gives 864 px.
        params.width = keyboardView.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        params.gravity = Gravity.END;
        keyboardView.setLayoutParams(params);
    }

    public void exitOneHandMode() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) keyboardView.getLayoutParams();
        // Gravity stays END, which has no effect at full width.
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        keyboardView.setLayoutParams(params);
    }
}
