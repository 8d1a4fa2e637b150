package layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Watches a screen's layout for the soft keyboard: when it comes up the keyboard setup is complete
 * and the callbacks hear onSetupComplete; when it goes down, onSetupCanceled.
 */
public final class KeyboardScaler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;
    public final int screenHeight;
    public final ArrayList<Callback> callbacks = new ArrayList<>();
    public boolean keyboardShown;

    public interface Callback {
        void onSetupComplete();

        void onSetupCanceled();
    }

    public KeyboardScaler(View targetView, int screenHeight) {
        this.targetView = targetView;
        this.screenHeight = screenHeight;
        // This class adds the listener here and never removes it.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        targetView.getWindowVisibleDisplayFrame(visible);
        // a keyboard covers at least a quarter of the screen
        boolean shown = screenHeight - visible.bottom > screenHeight / 4;
        // Only changes are reported, so repeated layouts in the same state call nothing.
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        // Iterates over a copy so callbacks can add or remove themselves during the loop.
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (shown) {
                callback.onSetupComplete();
            } else {
                callback.onSetupCanceled();
            }
        }
    }
}
