package keyboard;

import android.content.Context;

import ime.ImeStatus;

public final class KeyboardStatus {
    /** The setup check (ImeStatus.needsSetup) under the name the tryout screen uses. */
    public static boolean isEnabled(Context context) {
        // True while setup is still needed, false once enabled and selected.
        return ImeStatus.needsSetup(context);
    }
}
