/*
 * Checks both setup steps against the system: the input method manager's list of enabled input
 * methods, and the secure setting naming the default one. Both checks compare package names only,
 * so any input method of this package counts.
 */
package ime;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether this app's keyboard still has to be set up: enabled in the system settings and selected as
 * the current input method.
 */
public class ImeStatus {
    public static boolean isImeEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Enabled means that at least one enabled input method belongs to this app's package.
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (context.getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImeSelected(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a flattened component name; a null or unparseable value counts as not
        // selected.
        ComponentName component = current == null ? null : ComponentName.unflattenFromString(current);
        return component != null && context.getPackageName().equals(component.getPackageName());
    }

    public static boolean needsSetup(Context context) {
        // True when either step is still missing.
        return !isImeEnabled(context) || !isImeSelected(context);
    }
}
