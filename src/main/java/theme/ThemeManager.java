package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;

import customtheme.CustomThemeInfo;
import localtheme.LocalThemeInfo;
import onlinetheme.OnlineThemeInfo;
import prefs.PreferenceHelper;
import remotetheme.RemoteThemeInfo;

/**
 * The one theme manager of the app. It keeps the themes the app holds (the app's own theme, themes
 * installed from downloaded packs, custom themes), finds them by package, applies one and remembers
 * which is current.
 */
public class ThemeManager {
    private static final String PREFS = "theme_manager";

    /** Every installed theme: local, then downloaded packs, then custom ones. */
    public final ArrayList<ThemeInfo> themes = new ArrayList<>();
    public final ArrayList<LocalThemeInfo> localThemes = new ArrayList<>();
    /** Themes installed from downloaded packs. */
    public final ArrayList<RemoteThemeInfo> savedThemes = new ArrayList<>();
    public final ArrayList<CustomThemeInfo> customThemes = new ArrayList<>();
    public final ArrayList<OnlineThemeInfo> onlineThemes = new ArrayList<>();
    public ThemeInfo currentTheme;
    private Context context;

    /**
     * Called once at start: the app's own theme is the first local theme, and the current theme is
     * the one applied last.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        themes.clear();
        localThemes.clear();
        savedThemes.clear();
        customThemes.clear();
        onlineThemes.clear();
        LocalThemeInfo own = new LocalThemeInfo();
        own.packageName = context.getPackageName();
        own.localPackageName = own.packageName;
        own.name = context.getString(com.ikeyboard.theme.red.lightning.R.string.app_name);
        localThemes.add(own);
        themes.add(own);
        currentTheme = own;
        String current = prefs().getString("current", null);
        ThemeInfo applied = current == null ? null : findTheme(current);
        if (applied != null) {
            currentTheme = applied;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public ThemeInfo getCurrentTheme(Context context) {
        return currentTheme;
    }

    public boolean isLocalTheme(String packageName) {
        return findLocalTheme(packageName) != null;
    }

    public LocalThemeInfo findLocalTheme(String packageName) {
        for (LocalThemeInfo info : localThemes) {
            if (TextUtils.equals(info.localPackageName, packageName)) {
                return info;
            }
        }
        return null;
    }

    public RemoteThemeInfo findRemoteTheme(String packageName) {
        for (RemoteThemeInfo info : savedThemes) {
            if (TextUtils.equals(info.remotePackageName, packageName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * A theme provided by another installed app of that package: its label and icon.
     */
    public ThemeInfo findPackageTheme(String packageName) {
        if (TextUtils.isEmpty(packageName) || context.getPackageName().equals(packageName)) {
            return null;
        }
        final PackageManager pm = context.getPackageManager();
        try {
            final ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            ThemeInfo info = new ThemeInfo() {
                @Override
                public Drawable getIcon() {
                    return pm.getApplicationIcon(app);
                }
            };
            info.packageName = packageName;
            info.name = String.valueOf(pm.getApplicationLabel(app));
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The last place looked in: the custom themes. */
    public ThemeInfo findFallbackTheme(String packageName) {
        for (CustomThemeInfo info : customThemes) {
            if (TextUtils.equals(info.packageName, packageName)) {
                return info;
            }
        }
        return null;
    }

    /** An installed theme of this package: local, from a pack, or custom. */
    public ThemeInfo findTheme(String packageName) {
        ThemeInfo info = findLocalTheme(packageName);
        if (info == null) {
            info = findRemoteTheme(packageName);
        }
        return info != null ? info : findFallbackTheme(packageName);
    }

    public ArrayList<OnlineThemeInfo> getOnlineThemes() {
        return onlineThemes;
    }

    public void applyTheme(ThemeInfo info) {
        currentTheme = info;
        prefs().edit().putString("current", info.packageName).apply();
        PreferenceHelper.countApply(context);
    }

    public boolean isThemeApplied(String packageName) {
        return currentTheme != null && TextUtils.equals(currentTheme.packageName, packageName);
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
