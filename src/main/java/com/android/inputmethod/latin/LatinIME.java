/*
 * Input method service that inflates the keyboard view and shows the menu and its panels in the
 * main panel slot. onCreate stores the service in the static instance, starts clipboard watching,
 * registers on EventBus and looks up the dictionary path on a pool thread. onCreateInputView
 * builds the container, PanelManager, BoardController and theme-icon entry. showBoard creates a
 * fresh panel for each board and records it in shownBoard and shownPanel, which hideBoard and
 * getBoard read. ClipboardEvents announce the start and end of the view and carry text to be
 * typed.
 */
package com.android.inputmethod.latin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.ikeyboard.theme.red.lightning.R;

import android.inputmethodservice.InputMethodService;

import app.keyboard.panel.ClipboardPanel;
import app.keyboard.panel.LayoutMenuPanel;
import app.keyboard.panel.ThemePanel;
import app.zallerio.ZalleRioPanel;
import board.BoardType;
import clipboard.ClipboardStore;
import controller.BoardController;
import dictionary.DictionaryManager;
import event.ClipboardEvent;
import executors.AppExecutors;
import keyboard.themeicon.ThemeIconEntry;
import locale.LocaleManager;
import panel.PanelManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The keyboard: this app's input method service. Its input view holds the strip (theme shortcut and
 * menu button), the letters, and the panel slots where the menu's boards are shown.
 */
public class LatinIME extends InputMethodService {
    /**
     * Static handle to the running service; onDestroy clears it only if it still points to this
     * instance.
     */
    public static LatinIME instance;
    public KeyboardSwitcher keyboardSwitcher;
    public PanelManager panelManager;
    public KeyboardContainer keyboardContainer;
    public BoardController boardController;
    public ThemeIconEntry themeIconEntry;
    public boolean inputViewShown;
    public BoardType shownBoard;
    /**
     * The object behind shownBoard: a panel class or, for the menu, its View. The two fields are
     * cleared together in hideBoard.
     */
    public Object shownPanel;
    /** The dictionary file of the typing language, once the bundled dictionaries are ready. */
    public volatile String dictionaryPath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        keyboardSwitcher = new KeyboardSwitcher(this);
        ClipboardStore.getInstance().watch(this);
        EventBus.getDefault().register(this);
        // Runs off the main thread; the field is volatile so other threads see the written value,
        // and it stays null until this task finishes.
        AppExecutors.THREAD_POOL.execute(() -> dictionaryPath = DictionaryManager.getInstance(this)
                .getDictionaryPath(LocaleManager.INSTANCE.getCurrentLocale()));
    }

    @Override
    public View onCreateInputView() {
        keyboardContainer = (KeyboardContainer) LayoutInflater.from(this).inflate(R.layout.keyboard_input_view, null);
        panelManager = new PanelManager(keyboardContainer.findViewById(R.id.mainPanel), keyboardContainer.findViewById(R.id.topPanel),
                keyboardContainer.findViewById(R.id.floatPanel), keyboardContainer.findViewById(R.id.overlayPanel));
        boardController = new BoardController(keyboardContainer.keyboardView);
        keyboardContainer.findViewById(R.id.keyboard_menu).setOnClickListener(v -> ime.AppUtils.switchBoard(BoardType.BOARD_MENU));
        // onCreateInputView can run again to build a new view, so the previous theme-icon entry is
        // released before it is replaced.
        if (themeIconEntry != null) {
            themeIconEntry.onRelease();
        }
        themeIconEntry = new ThemeIconEntry();
        themeIconEntry.attach(keyboardContainer.findViewById(R.id.entry_theme_icon), new EntryModel("theme_icon"));
        keyboardContainer.relayout();
        return keyboardContainer;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        inputViewShown = true;
        // Posts type 34 with no text when the view starts; type 28 is posted when the view
        // finishes or another board opens.
        EventBus.getDefault().post(new ClipboardEvent(34, null));
    }

    /** A clipboard row's text (type 17) is typed into the editor. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClipboardEvent event) {
        if (event.type == 17 && getCurrentInputConnection() != null) {
            // A newCursorPosition of 1 puts the cursor right after the inserted text.
            getCurrentInputConnection().commitText(event.text, 1);
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        inputViewShown = false;
        EventBus.getDefault().post(new ClipboardEvent(28, null));
        super.onFinishInputView(finishingInput);
    }

    public void showBoard(BoardType type) {
        if (type == BoardType.BOARD_INPUT) {
            // Choosing the letters board closes whatever board is shown; hideBoard does nothing
            // when shownBoard is null.
            hideBoard(shownBoard);
            return;
        }
        EventBus.getDefault().post(new ClipboardEvent(28, null));
        View view = createBoard(type);
        // createBoard has already overwritten shownPanel, so the previous panel is no longer
        // referenced here.
        panelManager.show(panelManager.mainPanel, view);
        shownBoard = type;
    }

    public void hideBoard(BoardType type) {
        // Hides only when asked for the board that is actually shown, so a stale hide request for
        // another type has no effect.
        if (type != null && shownBoard == type) {
            panelManager.hide(panelManager.mainPanel);
            shownBoard = null;
            shownPanel = null;
        }
    }

    public Object getBoard(BoardType type) {
        // The letters board always maps to boardController; any other type returns its panel only
        // while it is shown, otherwise null.
        return type == BoardType.BOARD_INPUT ? boardController : shownBoard == type ? shownPanel : null;
    }

    private View createBoard(BoardType type) {
        LayoutInflater inflater = LayoutInflater.from(this);
        switch (type) {
            case BOARD_LAYOUT:
                LayoutMenuPanel layout = new LayoutMenuPanel(this, inflater.inflate(R.layout.layout_menu_panel, null));
                shownPanel = layout;
                return (View) layout.rootView;
            case BOARD_CLIPBOARD:
                ClipboardPanel clipboard = new ClipboardPanel(this, inflater.inflate(R.layout.clipboard_panel, null));
                shownPanel = clipboard;
                return (View) clipboard.rootView;
            case BOARD_THEME:
                ThemePanel themes = new ThemePanel(this, inflater.inflate(R.layout.theme_panel, null), this);
                shownPanel = themes;
                return (View) themes.rootView;
            case BOARD_COOL_FONT:
                ZalleRioPanel fonts = new ZalleRioPanel();
                shownPanel = fonts;
                return fonts.createView(this);
            default:
                // The default case covers BOARD_MENU; BOARD_INPUT never gets here because
                // showBoard returns earlier. Each menu entry calls showBoard for its own board.
                View menu = inflater.inflate(R.layout.keyboard_menu, null);
                menu.findViewById(R.id.menu_theme).setOnClickListener(v -> showBoard(BoardType.BOARD_THEME));
                menu.findViewById(R.id.menu_font).setOnClickListener(v -> showBoard(BoardType.BOARD_COOL_FONT));
                menu.findViewById(R.id.menu_layout).setOnClickListener(v -> showBoard(BoardType.BOARD_LAYOUT));
                menu.findViewById(R.id.menu_clipboard).setOnClickListener(v -> showBoard(BoardType.BOARD_CLIPBOARD));
                shownPanel = menu;
                return menu;
        }
    }

    @Override
    public void onDestroy() {
        if (themeIconEntry != null) {
            themeIconEntry.onRelease();
        }
        ClipboardStore.getInstance().unwatch(this);
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
