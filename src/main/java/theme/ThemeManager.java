package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    /**
     * Holds only the app's own theme after init.
     */
    public final ArrayList<LocalThemeInfo> localThemes = new ArrayList<>();
    /** Themes installed from downloaded packs. */
    public final ArrayList<RemoteThemeInfo> savedThemes = new ArrayList<>();
    public final ArrayList<CustomThemeInfo> customThemes = new ArrayList<>();
    /**
     * init only empties this list.
     */
    public final ArrayList<OnlineThemeInfo> onlineThemes = new ArrayList<>();
    public ThemeInfo currentTheme;
    public final ThemeObservers themeObservers = new ThemeObservers();
    private final ArrayList<ThemeListeners.ThemeChangeListener> listeners = new ArrayList<>();
    private ThemeListeners.ThemeChangeListener eventListener;
    private Context context;

    /**
     * Called once at start: the app's own theme is the first local theme, and the current theme is
     * the one applied last.
     */
    public void init(Context context) {
        // The application context keeps the singleton from holding an activity.
        this.context = context.getApplicationContext();
        // Everything is cleared, so a second init rebuilds the lists instead of adding duplicates.
        themes.clear();
        localThemes.clear();
        savedThemes.clear();
        customThemes.clear();
        onlineThemes.clear();
        LocalThemeInfo own = new LocalThemeInfo();
        own.packageName = context.getPackageName();
        own.localPackageName = own.packageName;
        own.name = context.getString(com.ikeyboard.theme.red.lightning.R.string.app_name);
        own.colors.put("colorSuggested", androidx.core.content.ContextCompat.getColor(context, com.ikeyboard.theme.red.lightning.R.color.text_color_primary));
        own.colors.put("colorTypedWord", androidx.core.content.ContextCompat.getColor(context, com.ikeyboard.theme.red.lightning.R.color.primary_color_setup_wizard));
        localThemes.add(own);
        themes.add(own);
        // The app's own theme stays current unless a stored one is found.
        currentTheme = own;
        // Each folder under files/themes is one pack. If the folder is missing, listFiles gives
        // null and no packs load.
        File[] packs = new File(context.getFilesDir(), "themes").listFiles();
        if (packs != null) {
            for (File dir : packs) {
                // A broken pack returns null and is skipped.
                loadPack(dir);
            }
        }
        CustomThemeInfo[] saved = new Gson().fromJson(prefs().getString("custom_themes", "[]"), CustomThemeInfo[].class);
        for (CustomThemeInfo info : saved) {
            customThemes.add(info);
            themes.add(info);
        }
        String current = prefs().getString("current", null);
        // A stored package that is no longer installed leaves the app's own theme current.
        ThemeInfo applied = current == null ? null : findTheme(current);
        if (applied != null) {
            currentTheme = applied;
        }
    }

    /**
     * Needs init to have run, because context is null before it.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Installs the theme of a downloaded pack's folder (its theme.json names it and gives its colours), replacing an
     * earlier install of the same package.
     */
    public RemoteThemeInfo loadPack(File dir) {
        try {
            // Any failure returns null and leaves the lists unchanged. This covers a missing
            // theme.json, a colour that will not parse and a field that is not a string.
            String json = new String(Files.readAllBytes(new File(dir, "theme.json").toPath()), StandardCharsets.UTF_8);
            Map<?, ?> fields = new Gson().fromJson(json, Map.class);
            RemoteThemeInfo info = new RemoteThemeInfo();
            info.name = (String) fields.get("name");
            info.packageName = (String) fields.get("package");
            info.remotePackageName = info.packageName;
            info.dir = dir.getAbsolutePath();
            Object colors = fields.get("colors");
            if (colors instanceof Map) {
                for (Map.Entry<?, ?> color : ((Map<?, ?>) colors).entrySet()) {
                    // Colours are strings such as "#FF0000" or "#80FF0000".
                    info.colors.put((String) color.getKey(), android.graphics.Color.parseColor((String) color.getValue()));
                }
            }
            // Keeps one pack per package. The new one goes to the end of both lists. Removing null
            // changes nothing.
            RemoteThemeInfo old = findRemoteTheme(info.packageName);
            savedThemes.remove(old);
            themes.remove(old);
            savedThemes.add(info);
            themes.add(info);
            return info;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Keeps a custom theme with the installed ones; it is what applying it later uses. */
    public ThemeInfo addCustomTheme(CustomThemeInfo theme) {
        // Adding the same theme twice keeps one entry.
        if (!customThemes.contains(theme)) {
            customThemes.add(theme);
            themes.add(theme);
        }
        return theme;
    }

    /** Stores the custom themes, so they are there at the next start. */
    public void saveThemes() {
        // Only custom themes are stored, because init reads packs from disk again.
        prefs().edit().putString("custom_themes", new Gson().toJson(customThemes)).apply();
    }

    /** The custom themes made in the theme creator. */
    public List<CustomThemeInfo> getDiyThemes() {
        // Returns the live list, not a copy.
        return customThemes;
    }

    /** Told of theme events (apply, download); null for none. */
    public void setEventListener(ThemeListeners.ThemeChangeListener listener) {
        eventListener = listener;
    }

    public void addChangeListener(ThemeListeners.ThemeChangeListener listener) {
        // A listener added twice is still told only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Tells the listeners that the themes changed. */
    public final class ThemeObservers {
        public void notifyChanged() {
            // A copy is iterated, so a listener may add listeners while being told.
            for (ThemeListeners.ThemeChangeListener listener : new ArrayList<>(listeners)) {
                listener.onThemeChanged();
            }
        }
    }

    /**
     * The context is not read.
     */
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
        // The app's own package is never a package theme, since it is the first local theme.
        if (TextUtils.isEmpty(packageName) || context.getPackageName().equals(packageName)) {
            return null;
        }
        final PackageManager pm = context.getPackageManager();
        try {
            final ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            ThemeInfo info = new ThemeInfo() {
                @Override
                public Drawable getIcon() {
                    // The icon is loaded again on each call.
                    return pm.getApplicationIcon(app);
                }
            };
            info.packageName = packageName;
            info.name = String.valueOf(pm.getApplicationLabel(app));
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives null.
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
        // Order matters. A local theme hides a pack or custom theme with the same package, and a
        // pack hides a custom one.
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
        // Stored by package name. At the next init the theme is found again only if an installed
        // theme has that package.
        prefs().edit().putString("current", info.packageName).apply();
        // Every apply is counted, including applying the current theme again.
        PreferenceHelper.countApply(context);
        // Change listeners are told first, then the event listener.
        themeObservers.notifyChanged();
        if (eventListener != null) {
            eventListener.onThemeChanged();
        }
    }

    /** A colour of the current theme by name. */
    public int getColor(String key, int fallback) {
        // Falls back when no theme is current or the theme has no colour of that name.
        Integer color = currentTheme == null ? null : currentTheme.colors.get(key);
        return color != null ? color : fallback;
    }

    public int getThemeColor(String key, int fallback) {
        return getColor(key, fallback);
    }

    /** The current theme's kind: 1 local, 2 from a pack, 3 custom, 4 online. */
    public int getThemeType() {
        // Anything that is not custom, from a pack or online counts as 1, package themes included.
        if (currentTheme instanceof CustomThemeInfo) {
            return 3;
        }
        if (currentTheme instanceof RemoteThemeInfo) {
            return 2;
        }
        return currentTheme instanceof OnlineThemeInfo ? 4 : 1;
    }

    public boolean isThemeApplied(String packageName) {
        return currentTheme != null && TextUtils.equals(currentTheme.packageName, packageName);
    }

    public static final class ThemeManagerHolder {
        /**
         * Both fields hold the same instance, made when the class is first used.
         */
        public static final ThemeManager INSTANCE = new ThemeManager();
        public static final ThemeManager instance = INSTANCE;
    }

    public static final class Holder {
        /**
         * Shares ThemeManagerHolder's instance, so both holders give the one manager.
         */
        public static final ThemeManager INSTANCE = ThemeManagerHolder.INSTANCE;
        public static final ThemeManager instance = INSTANCE;
    }
}
