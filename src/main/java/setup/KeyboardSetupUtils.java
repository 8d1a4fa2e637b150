/*
 * Tells whether the keyboard still needs setting up, by asking ImeStatus.
 */
package setup;

import android.content.Context;

import ime.ImeStatus;

public final class KeyboardSetupUtils {
    public static boolean isSetupRequired(Context context) {
        return ImeStatus.needsSetup(context);
    }
}
