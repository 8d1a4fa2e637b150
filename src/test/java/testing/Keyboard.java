/*
 * Makes this app's keyboard appear enabled and chosen to any code that queries the platform.
 * enable registers a single InputMethodInfo with the shadowed InputMethodManager, and select
 * writes the default input method id to secure settings. setUp runs the two steps in that order.
 */
package testing;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts this app's keyboard into the system's input method settings, as a user would.
 */
public final class Keyboard {
    /**
     * Component id in package/class form, which is the format the default input method setting
     * holds.
     */
    public static final String IME = "com.ikeyboard.theme.red.lightning/com.android.inputmethod.latin.LatinIME";

    public static void enable() {
        Context context = RuntimeEnvironment.getApplication();
        // The package comes from the running context, while the class name matches the one in IME.
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), "com.android.inputmethod.latin.LatinIME", "Keyboard", null);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    public static void select() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME);
    }

    public static void setUp() {
        enable();
        select();
    }
}
