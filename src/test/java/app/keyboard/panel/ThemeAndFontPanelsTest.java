/*
 * Drives the keyboard's theme and font panels against the local test server. The theme panel's
 * custom, own and online rows are checked against ThemeManager, including after the test changes
 * that manager directly; a theme pack is downloaded through PackThemeDownloadService; and the font
 * panel is checked against fonts placed in CoolFontManager. Each test starts the server, and
 * tearDown stops it.
 */
package app.keyboard.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.zallerio.ZalleRioPanel;
import common.CoolFontManager;
import customtheme.CustomThemeInfo;
import onlinetheme.OnlineThemeInfo;
import testing.TestServer;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndFontPanelsTest {
    /**
     * The shared ThemeManager instance; tests add, clear and apply themes on it directly, and the
     * open panel follows those changes.
     */
    private final ThemeManager manager = ThemeManager.ThemeManagerHolder.instance;
    private TestServer server;

    @After
    public void tearDown() {
        server.server.stop();
    }

    /**
     * Starts the keyboard, hosts its input view in an activity window, and opens the given menu
     * entry; the opened panel is read from shownPanel.
     */
    private LatinIME openFromMenu(int item) {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View input = ime.onCreateInputView();
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(input);
        ime.onStartInputView(new EditorInfo(), false);
        input.findViewById(R.id.keyboard_menu).performClick();
        ime.panelManager.mainPanel.findViewById(item).performClick();
        return ime;
    }

    /**
     * Only the key and preview text are set; that is all the font panel tests compare.
     */
    private static ZalleRioResouce font(String key, String preview) {
        ZalleRioResouce font = new ZalleRioResouce();
        font.key = key;
        font.mPreview = preview;
        return font;
    }

    @Test
    public void themeRowsCapAtTenFollowChangesAndFillOnlineFromTheServer() throws Exception {
        server = TestServer.shipped();
        // Eleven custom themes are one more than the panel shows.
        for (int i = 0; i < 11; i++) {
            manager.addCustomTheme(CustomThemeInfo.create(RuntimeEnvironment.getApplication()));
        }
        ThemePanel panel = (ThemePanel) openFromMenu(R.id.menu_theme).shownPanel;
        List<Item> custom = panel.customThemes;
        assertTrue(custom.get(0) instanceof ActionItem);
        // The custom row is an action item, ten themes and a trailing action item: 1 + 10 + 1 =
        // 12, with the eleventh theme left out.
        assertEquals(12, custom.size());
        assertTrue(custom.get(11) instanceof ActionItem);
        assertEquals(1 + 10 + 1, panel.myThemes.size());
        // The own-themes row starts with the first local theme at index 1, after its leading
        // action item.
        assertSame(manager.localThemes.get(0), ((KeyboardThemeItem) panel.myThemes.get(1)).theme);

        manager.customThemes.clear();
        // The test empties the custom list and keeps only local themes, then applying a theme
        // makes the open panel rebuild with just its two action items in each row.
        manager.themes.retainAll(manager.localThemes);
        manager.applyTheme(manager.localThemes.get(0));
        assertEquals(2, panel.customThemes.size());
        assertEquals(2, panel.myThemes.size());
        TestServer.waitUntil(() -> panel.onlineThemes.size() > 1);
        OnlineThemeInfo first = (OnlineThemeInfo) ((KeyboardThemeItem) panel.onlineThemes.get(1)).theme;
        assertEquals("Neon Pulse", first.name);
        // Online rows come from the server: a leading item plus ten themes, the first named Neon
        // Pulse.
        assertEquals(11, panel.onlineThemes.size());
    }

    @Test
    public void appliedPackThemeColoursThePanelTitles() throws Exception {
        server = TestServer.shipped();
        PackThemeDownloadService.startDownload(RuntimeEnvironment.getApplication(), "Neon Pulse", server.url + "/files/theme_pack.zip", "com.example.theme.t01");
        // Robolectric only records the started service, so the test builds it from that recorded
        // intent and runs one start command itself.
        Robolectric.buildService(PackThemeDownloadService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        TestServer.waitUntil(() -> manager.findRemoteTheme("com.example.theme.t01") != null);
        manager.applyTheme(manager.findRemoteTheme("com.example.theme.t01"));
        // Once the downloaded pack theme is applied, the panel's title text takes the pack's
        // colour, #FFEB3B.
        View panel = (View) ((ThemePanel) openFromMenu(R.id.menu_theme).shownPanel).rootView;
        assertEquals(Color.parseColor("#FFEB3B"), ((TextView) panel.findViewById(R.id.myThemeTV)).getCurrentTextColor());
    }

    @Test
    public void fontPanelShowsDownloadedFontsAndPopularOnesLessThose() throws Exception {
        server = TestServer.shipped();
        CoolFontManager fonts = CoolFontManager.getInstance();
        // Two downloaded fonts share one preview text; the popular list later must leave out every
        // font with that preview.
        fonts.download(font("mine1", "Ⓐⓑⓒ"));
        fonts.download(font("mine2", "Ⓐⓑⓒ"));
        for (int i = 3; i <= 12; i++) {
            fonts.download(font("mine" + i, "own " + i));
        }
        fonts.select(font("mine2", "Ⓐⓑⓒ"));
        ZalleRioPanel panel = (ZalleRioPanel) openFromMenu(R.id.menu_font).shownPanel;
        List<Item> mine = ((app.zallerio.PopularFontAdapter) panel.myFontList.getAdapter()).items;
        // Twelve fonts are downloaded but the list holds twelve rows with an action item last, so
        // eleven fonts are shown.
        assertEquals(12, mine.size());
        assertTrue(mine.get(11) instanceof ZalleRioActionItem);
        // The selected font mine2 appears only once in the list.
        assertEquals(1, mine.stream().filter(item -> item instanceof ZalleRioItem && ((ZalleRioItem) item).font.key.equals("mine2")).count());

        List<Item> popular = panel.popularAdapter.items;
        // Popular fonts load asynchronously; the list holds twelve rows once filled.
        TestServer.waitUntil(() -> popular.size() > 1);
        assertEquals(12, popular.size());
        for (Item item : popular) {
            assertFalse(item instanceof ZalleRioItem && ((ZalleRioItem) item).font.mPreview.equals("Ⓐⓑⓒ"));
        }
    }

    @Test
    public void failedFontRequestShowsNetworkError() throws Exception {
        server = TestServer.shipped();
        // Nothing listens on port 1, so the font request fails and the network error toast
        // appears.
        TestServer.pointAt("http://127.0.0.1:1");
        openFromMenu(R.id.menu_font);
        String message = RuntimeEnvironment.getApplication().getString(R.string.connection_error_network);
        TestServer.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
