/*
 * Switches the floating keyboard mode through one shared instance: it stores the setting, then
 * lays out the live keyboard again.
 */
package floating;

import com.android.inputmethod.latin.LatinIME;

import settings.SettingsManager;

/**
 * The floating keyboard mode.
 */
public final class KeyboardStateManager {
    private static final KeyboardStateManager INSTANCE = new KeyboardStateManager();

    public static KeyboardStateManager getInstance() {
        return INSTANCE;
    }

    public void setFloatMode(boolean on) {
        SettingsManager.setFloatMode(on);
        // The setting is saved even with no running keyboard; the layout is redone only when the
        // service and its container exist.
        if (LatinIME.instance != null && LatinIME.instance.keyboardContainer != null) {
            LatinIME.instance.keyboardContainer.relayout();
        }
    }
}
