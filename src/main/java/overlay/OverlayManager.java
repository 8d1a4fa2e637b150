/*
 * Gives shared access to the keyboard service's overlay panel: it asks the panel manager whether
 * the panel is showing and hides it.
 */
package overlay;

import com.android.inputmethod.latin.LatinIME;

/**
 * A tip shown over the keyboard in its overlay panel.
 */
public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        LatinIME ime = LatinIME.instance;
        // False when the keyboard service or its panel manager is absent.
        return ime != null && ime.panelManager != null && ime.panelManager.isShowing(ime.panelManager.overlayPanel);
    }

    public void hide() {
        LatinIME ime = LatinIME.instance;
        // Without a running keyboard or panel manager, hiding does nothing.
        if (ime != null && ime.panelManager != null) {
            ime.panelManager.hide(ime.panelManager.overlayPanel);
        }
    }
}
