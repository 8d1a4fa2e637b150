package layout;

import com.android.inputmethod.latin.LatinIME;

/**
 * Redraws the keyboard after a setting changed.
 */
public final class KeyboardRefresher {
    public static void refresh() {
        if (LatinIME.instance != null && LatinIME.instance.keyboardContainer != null) {
            // invalidate only redraws the key view; its layout is not recomputed.
            LatinIME.instance.keyboardContainer.keyboardView.invalidate();
        }
    }
}
