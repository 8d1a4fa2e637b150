/*
 * Plays a key-tap haptic on the keyboard's container view while the input method service exists.
 */
package feedback;

import android.view.HapticFeedbackConstants;

import com.android.inputmethod.latin.LatinIME;

/**
 * The keyboard's touch feedback.
 */
public final class ClickFeedback {
    public static void perform() {
        // With no running service or no container the call does nothing.
        if (LatinIME.instance != null && LatinIME.instance.keyboardContainer != null) {
            LatinIME.instance.keyboardContainer.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }
}
