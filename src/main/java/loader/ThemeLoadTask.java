/*
 * Takes a loaded list of online themes, copies it into ThemeManager's shared list, rebuilds the
 * panel's online row from it and has the adapter redraw.
 */
package loader;

import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.List;

import app.keyboard.panel.ThemePanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import onlinetheme.OnlineThemeInfo;
import theme.ThemeManager;

/**
 * UI step: fills the theme panel's online row, after its store card, with the loaded themes.
 */
public final class ThemeLoadTask implements Function1<List<OnlineThemeInfo>, Unit> {
    private final ThemePanel panel;

    public ThemeLoadTask(ThemePanel panel) {
        this.panel = panel;
    }

    @Override
    public Unit invoke(List<OnlineThemeInfo> themes) {
        // The shared list is replaced rather than appended to, so repeated loads leave no
        // duplicates.
        ThemeManager.ThemeManagerHolder.instance.onlineThemes.clear();
        ThemeManager.ThemeManagerHolder.instance.onlineThemes.addAll(themes);
        // Removes every entry after index 0 so the store card stays; with a row of one or zero
        // items nothing is removed.
        while (panel.onlineThemes.size() > 1) {
            panel.onlineThemes.remove(panel.onlineThemes.size() - 1);
        }
        for (OnlineThemeInfo theme : themes) {
            panel.onlineThemes.add(new KeyboardThemeItem(theme));
        }
        // A full refresh, because the row's length can change.
        panel.onlineThemesAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
