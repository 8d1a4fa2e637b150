package theme;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import localtheme.LocalThemeInfo;

/**
 * The one theme manager of the app: keeps the themes the app holds.
 */
public class ThemeManager {
    public final ArrayList<LocalThemeInfo> localThemes = new ArrayList<>();

    /**
     * Called once at start: the app's own theme is the first local theme.
     */
    public void init(Context context) {
        LocalThemeInfo own = new LocalThemeInfo();
        own.packageName = context.getPackageName();
        own.localPackageName = own.packageName;
        own.name = context.getString(com.ikeyboard.theme.red.lightning.R.string.app_name);
        localThemes.add(own);
    }

    public boolean isLocalTheme(String packageName) {
        for (LocalThemeInfo info : localThemes) {
            if (TextUtils.equals(info.localPackageName, packageName)) {
                return true;
            }
        }
        return false;
    }

    public static final class ThemeManagerHolder {
        public static final ThemeManager INSTANCE = new ThemeManager();
        public static final ThemeManager instance = INSTANCE;
    }

    public static final class Holder {
        public static final ThemeManager INSTANCE = ThemeManagerHolder.INSTANCE;
        public static final ThemeManager instance = INSTANCE;
    }
}
