package ime;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import com.android.inputmethod.latin.KeyboardContainer;
import com.android.inputmethod.latin.LatinIME;

import app.AppContextHolder;
import board.BoardType;
import settings.SettingsManager;

/**
 * The keyboard's boards and messages, for code outside the keyboard service.
 */
public class AppUtils {
    /**
     * extra is ignored. These board calls need the keyboard service running, since
     * LatinIME.instance is used unchecked.
     */
    public static void showBoard(BoardType type, Object extra) {
        LatinIME.instance.showBoard(type);
    }

    public static void hideBoard(BoardType type) {
        LatinIME.instance.hideBoard(type);
    }

    public static Object getBoard(BoardType type) {
        return LatinIME.instance.getBoard(type);
    }

    /** Shows the board, or goes back to the letters when it is already shown. */
    public static void switchBoard(BoardType type) {
        // If the same type is already shown, a second call hides it and the letters return.
        if (LatinIME.instance.shownBoard == type) {
            LatinIME.instance.hideBoard(type);
        } else {
            LatinIME.instance.showBoard(type);
        }
    }

    public static KeyboardContainer getKeyboardContainer() {
        return LatinIME.instance.keyboardContainer;
    }

    /** The split keyboard needs a wide screen or landscape. */
    public static boolean isSplitSupported() {
        Context context = AppContextHolder.getInstance().getContext();
        // Either a wide layout or landscape is enough. Orientation is read from the app context at
        // call time.
        return SettingsManager.isWideLayout()
                || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isInputViewShown() {
        // Unlike the board calls, this returns false when the keyboard service is not running.
        return LatinIME.instance != null && LatinIME.instance.inputViewShown;
    }

    public static void showToast(int message) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
