/*
 * Holds a theme panel step that fetches the content service's theme list and turns each theme not
 * yet installed into an online theme entry. Any exception is logged, and the entries built up to
 * that point are returned.
 */
package app.keyboard.panel;

import android.text.TextUtils;

import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import onlinetheme.OnlineThemeInfo;
import theme.ThemeManager;

/**
 * Work steps of the keyboard's theme panel.
 */
public final class OnlineThemeSteps {
    /** IO step: the content service's themes that are not installed, as online themes. */
    public static final Function1<Object, List<OnlineThemeInfo>> loadOnlineThemes = input -> {
        List<OnlineThemeInfo> online = new ArrayList<>();
        try {
            // The request runs in place rather than being queued, which fits this step's IO role.
            ThemeList list = RequestManager.getInstance().getApi().getThemeList("").execute().body.data;
            for (Theme theme : list.themeList) {
                // Themes that the ThemeManager already finds by package name are left out of the
                // online list.
                if (ThemeManager.ThemeManagerHolder.instance.findTheme(theme.pkg_name) != null) {
                    continue;
                }
                OnlineThemeInfo info = new OnlineThemeInfo();
                info.packageName = theme.pkg_name;
                info.name = theme.name;
                info.key = theme.key;
                // Prefers the compressed preview and falls back to the full one when the
                // compressed one is null or empty.
                info.preview = TextUtils.isEmpty(theme.previewCompress) ? theme.preview : theme.previewCompress;
                online.add(info);
            }
        } catch (Exception e) {
            util.ErrorLogger.log(e, 1);
        }
        return online;
    };
}
