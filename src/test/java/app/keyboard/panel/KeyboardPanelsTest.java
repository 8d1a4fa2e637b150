/*
 * Drives the LatinIME keyboard panels under Robolectric: the layout menu and its normal, one-hand,
 * float and split modes, the clipboard panel's pin, unpin, remove, copy and type actions, and the
 * theme shortcut popup. Each test starts the service, hosts its input view in a plain activity,
 * and opens panels through the keyboard menu key; panel rows are reached through RecyclerView
 * holders after a forced layout.
 */
package app.keyboard.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.ui.entry.EntryActivity;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import clipboard.ClipboardStore;
import keyboard.themeicon.ThemeIconEntry;
import settings.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Creates the service, builds its input view, attaches it to a window and starts input, the
     * order in which the keyboard is normally brought up.
     */
    private LatinIME startKeyboard() {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View input = ime.onCreateInputView();
        // the system shows the input view in the keyboard's window; here a plain activity's window hosts it
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(input);
        ime.onStartInputView(new EditorInfo(), false);
        return ime;
    }

    /**
     * Taps the menu key, then the menu entry, and returns the first child of the main panel, which
     * is the panel that entry opened.
     */
    private View openFromMenu(LatinIME ime, int item) {
        ime.keyboardContainer.findViewById(R.id.keyboard_menu).performClick();
        ime.panelManager.mainPanel.findViewById(item).performClick();
        return ime.panelManager.mainPanel.getChildAt(0);
    }

    @Test
    public void layoutMenuMarksTheModeAndSwitchesIt() {
        LatinIME ime = startKeyboard();
        View menu = openFromMenu(ime, R.id.menu_layout);
        assertTrue(menu.findViewById(R.id.normal).isActivated());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.normal_selected).getVisibility());
        // Split is hidden in portrait; the landscape test checks that it is offered.
        assertEquals(View.GONE, menu.findViewById(R.id.split).getVisibility());

        menu.findViewById(R.id.one_hand).performClick();
        // One-hand mode closes the menu and narrows the keyboard to four fifths of the screen, for
        // example 864 of 1080 pixels.
        assertTrue(SettingsManager.isOneHandMode());
        assertFalse(ime.panelManager.isShowing(ime.panelManager.mainPanel));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels * 4 / 5, ime.keyboardContainer.keyboardView.getLayoutParams().width);

        menu = openFromMenu(ime, R.id.menu_layout);
        assertTrue(menu.findViewById(R.id.one_hand).isActivated());
        // Choosing float clears one-hand mode, so only one mode is active at a time.
        menu.findViewById(R.id.fl_float).performClick();
        assertTrue(SettingsManager.isFloatMode());
        assertFalse(SettingsManager.isOneHandMode());

        menu = openFromMenu(ime, R.id.menu_layout);
        assertTrue(menu.findViewById(R.id.fl_float).isActivated());
        menu.findViewById(R.id.normal).performClick();
        assertFalse(SettingsManager.isFloatMode());
    }

    @Test
    @Config(qualifiers = "land")
    public void splitIsOfferedInLandscape() {
        LatinIME ime = startKeyboard();
        View menu = openFromMenu(ime, R.id.menu_layout);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.split).getVisibility());
        menu.findViewById(R.id.split).performClick();
        assertTrue(ime.keyboardContainer.keyboardView.split);
    }

    private static void relayout(RecyclerView list) {
        // A tall 4000-pixel layout binds all the rows at once; it is repeated after each change so
        // that holders reflect the new order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void clipboardPanelPinsUnpinsRemovesCopiesAndTypesTheText() throws Exception {
        LatinIME ime = startKeyboard();
        // With no clips the panel shows its empty-state text.
        assertEquals(View.VISIBLE, openFromMenu(ime, R.id.menu_clipboard).findViewById(R.id.tv_clipboard_empty).getVisibility());

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 1; i <= 7; i++) {
            clipboard.setPrimaryClip(ClipData.newPlainText("t", "clip " + i));
            // The short pause keeps each copy later than the one before; the list shows the
            // newest, clip 7, first.
            Thread.sleep(2);
        }
        // Hiding the clipboard board and reopening it rebuilds the panel with the seven new clips.
        ime.hideBoard(board.BoardType.BOARD_CLIPBOARD);
        View view = openFromMenu(ime, R.id.menu_clipboard);
        ClipboardPanel panel = (ClipboardPanel) ime.shownPanel;
        RecyclerView list = view.findViewById(R.id.coverflow);
        relayout(list);
        assertEquals("clip 7", ((ClipBoardItem) panel.items.get(0)).getContent());
        // a swipe of the threshold shows pin, copy and delete whole
        ClipboardPanel.ClipboardHolder row = (ClipboardPanel.ClipboardHolder) list.findViewHolderForAdapterPosition(0);
        // The row's slide view must fit inside the swipe threshold for one swipe to reveal all
        // three buttons.
        assertTrue(row.slideView.getWidth() <= row.getSwipeThreshold());

        // Rows 0 to 6 hold clip 7 down to clip 1; each pin moves the last row to the top, so five
        // pins lift clips 1 to 5, with clip 5 first.
        for (int i = 0; i < 5; i++) {
            list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.button_top).performClick();
            relayout(list);
        }
        // A sixth pin is refused with the limit toast, and the order stays as it was.
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.button_top).performClick();
        assertEquals(app.getString(R.string.clipboard_top_limited), ShadowToast.getTextOfLatestToast());
        assertEquals("clip 5", ((ClipBoardItem) panel.items.get(0)).getContent());

        // Unpinning clip 5 moves it below the four rows still pinned, to index 4.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_top).performClick();
        relayout(list);
        assertEquals("clip 5", ((ClipBoardItem) panel.items.get(4)).getContent());
        assertFalse(((ClipBoardItem) panel.items.get(4)).isTop());

        // Removing that row leaves six clips in both the panel and the shared store.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.button_remove).performClick();
        assertEquals(6, panel.items.size());
        assertEquals(6, ClipboardStore.getInstance().getItems().size());

        relayout(list);
        // Row 0 is now clip 4; its share button puts that text back on the system clipboard.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_share).performClick();
        assertEquals("clip 4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the editor the keyboard types into
        EditText editor = new EditText(app);
        ((InputMethod) ime.onCreateInputMethodInterface()).bindInput(new InputBinding(editor.onCreateInputConnection(new EditorInfo()), null, 0, 0));
        // Tapping the text of row 1 types that clip into the editor.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv1).performClick();
        assertEquals(((ClipBoardItem) panel.items.get(1)).getContent(), editor.getText().toString());
    }

    @Test
    public void themeShortcutPopsWhenInputStartsHidesForABoardAndOpensTheStore() {
        LatinIME ime = startKeyboard();
        ThemeIconEntry entry = ime.themeIconEntry;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(entry.animationShown);
        assertTrue(entry.effect.popupWindow.isShowing());

        openFromMenu(ime, R.id.menu_layout);
        assertFalse(entry.effect.popupWindow.isShowing());
        ime.onStartInputView(new EditorInfo(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(entry.effect.popupWindow.isShowing());

        entry.views.view.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getBooleanExtra("MORE_APPS", false));
    }
}
