/*
 * Runs the keyboard layout menu, which switches between normal, split, one-handed and floating
 * modes. The constructor finds the four option containers with their labels and icons, colors them
 * with the theme's colorSuggested, hides split when it is unsupported, and marks the current mode.
 * A click deactivates every container, activates the tapped one, and leaves the old mode and
 * enters the new one through SettingsManager and KeyboardStateManager. It then closes the menu
 * with clearViews, except on paths that return early. The mode flags live in those managers; this
 * panel keeps only views and two cached values.
 */
package app.keyboard.panel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import java.util.Objects;

import base.BaseViewHolder;
import board.BoardType;
import controller.BoardController;
import floating.KeyboardStateManager;
import ime.AppUtils;
import layout.KeyboardRefresher;
import service.ServiceRegistry;
import service.ServiceType;
import settings.SettingsManager;
import theme.ThemeManager;
import util.DimensionUtils;

public final class LayoutMenuPanel extends BaseViewHolder implements View.OnClickListener {

    /**
     * Taken once from LatinIME.instance and passed to every analytics report.
     */
    public LatinIME latinIME;
    public Context context;
    public ViewGroup normalContainer;
    public ViewGroup splitContainer;
    public ViewGroup oneHandContainer;
    public ViewGroup floatContainer;
    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;
    public AppCompatImageView normalIcon;
    public AppCompatImageView splitIcon;
    public AppCompatImageView oneHandIcon;
    public AppCompatImageView floatIcon;
    /**
     * Read once at construction. When false, the split container is hidden and split mode is
     * skipped when choosing which option to mark.
     */
    public boolean splitSupported;
    /**
     * Used for the label colors and, through tintIcon, as a multiply filter on the icons.
     */
    public int selectedColor;

    public LayoutMenuPanel(Context ctx, View panelView) {
        super(panelView);
        this.context = ctx;
        this.latinIME = LatinIME.instance;

        SettingsLinearLayout settingsLL = (SettingsLinearLayout) panelView;
        this.normalContainer = settingsLL.findViewById(androidx.core.R.id.normal);
        this.splitContainer = settingsLL.findViewById(R.id.split);
        this.oneHandContainer = settingsLL.findViewById(R.id.one_hand);
        this.floatContainer = settingsLL.findViewById(R.id.fl_float);
        this.normalText = settingsLL.findViewById(R.id.normal_text);
        this.splitText = settingsLL.findViewById(R.id.split_text);
        this.oneHandText = settingsLL.findViewById(R.id.one_hand_text);
        this.floatText = settingsLL.findViewById(R.id.float_text);
        this.normalIcon = settingsLL.findViewById(R.id.normal_img);
        this.splitIcon = settingsLL.findViewById(R.id.split_img);
        this.oneHandIcon = settingsLL.findViewById(R.id.one_hand_img);
        this.floatIcon = settingsLL.findViewById(R.id.float_img);
        // This panel handles all four clicks and tells them apart by view id in onClick.
        this.normalContainer.setOnClickListener(this);
        this.splitContainer.setOnClickListener(this);
        this.oneHandContainer.setOnClickListener(this);
        this.floatContainer.setOnClickListener(this);

        this.splitSupported = AppUtils.isSplitSupported();
        this.selectedColor = ThemeManager.ThemeManagerHolder.instance.getColor("colorSuggested", 0);
        this.normalText.setTextColor(selectedColor);
        this.splitText.setTextColor(selectedColor);
        this.oneHandText.setTextColor(selectedColor);
        this.floatText.setTextColor(selectedColor);
        // Needs selectedColor to be assigned first, because tintIcon multiplies each drawable by
        // it.
        this.tintIcon(this.normalIcon, R.drawable.menu_layout_normal);
        this.tintIcon(this.splitIcon, R.drawable.menu_layout_slip);
        this.tintIcon(this.oneHandIcon, R.drawable.menu_layout_one_hand);
        this.tintIcon(this.floatIcon, R.drawable.menu_layout_float);

        SettingsManager settings = (SettingsManager) ServiceRegistry.getService(ServiceType.SERVICE_SETTING);

        // Clears every activated state so that exactly one option is marked below.
        this.normalContainer.setActivated(false);
        this.splitContainer.setActivated(false);
        this.oneHandContainer.setActivated(false);
        this.floatContainer.setActivated(false);
        if (!this.splitSupported) {
            this.splitContainer.setVisibility(View.GONE);
        }

        // Margin around the selection marker: 35dp on a wide layout and 12dp otherwise, applied to
        // all four sides.
        int margin = DimensionUtils.dpToPx(this.context, SettingsManager.isWideLayout() ? 35.0F : 12.0F);
        int selectedId;
        // Priority when several flags are on: one-handed first, then split (only if supported),
        // then float, else normal. For example, with one-handed and float both on, one-handed is
        // marked.
        if (SettingsManager.isOneHandMode()) {
            this.oneHandContainer.setActivated(true);
            selectedId = R.id.one_hand_selected;
        } else if (this.splitSupported && settings.isSplitMode()) {
            this.splitContainer.setActivated(true);
            selectedId = R.id.split_selected;
        } else if (SettingsManager.isFloatMode()) {
            this.floatContainer.setActivated(true);
            selectedId = R.id.float_selected;
        } else {
            this.normalContainer.setActivated(true);
            selectedId = R.id.normal_selected;
        }

        // Each option has its own selected-marker view; only the chosen one gets the margin and is
        // made visible here.
        View selectedView = settingsLL.findViewById(selectedId);
        // The cast assumes the marker's layout params support margins.
        ViewGroup.MarginLayoutParams marLayoutParam = (ViewGroup.MarginLayoutParams) selectedView.getLayoutParams();
        marLayoutParam.setMargins(margin, margin, margin, margin);
        selectedView.setLayoutParams(marLayoutParam);
        selectedView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        if (this.context == null) {
            this.clearViews();
        } else {
            if (this.normalContainer != null && this.splitContainer != null && this.oneHandContainer != null && this.floatContainer != null) {
                this.normalContainer.setActivated(false);
                this.splitContainer.setActivated(false);
                this.oneHandContainer.setActivated(false);
                this.floatContainer.setActivated(false);

                // Read before any branch changes modes, because several branches turn one-handed
                // mode off and still need to know whether it was on.
                boolean wasOneHand = SettingsManager.isOneHandMode();

                // Activated state is set before the switch, so an early return leaves the tapped
                // option marked.
                v.setActivated(true);
                SettingsManager settings = (SettingsManager) ServiceRegistry.getService(ServiceType.SERVICE_SETTING);
                switch (v.getId()) {
                    case R.id.fl_float:
                        // Already floating: returns at once, before clearViews, so the boards are
                        // not hidden on this path.
                        if (SettingsManager.isFloatMode()) {
                            return;
                        }
                        // Leaving split rebuilds the keyboard through KeyboardRefresher before
                        // float mode is turned on.
                        if (settings.isSplitMode()) {
                            settings.setSplitMode(false);
                            KeyboardRefresher.refresh();
                        }
                        if (wasOneHand) {
                            SettingsManager.setOneHandMode(false);
                        }
                        KeyboardStateManager.getInstance().setFloatMode(true);
                        EventTracker.reportItem(this.latinIME, "keyboard_menu_layout", "float", "item");
                        break;
                    case androidx.core.R.id.normal:
                        // Reported before any check, so the tap is counted even when it causes no
                        // mode change.
                        EventTracker.reportItem(this.latinIME, "keyboard_menu_layout", "normal", "item");
                        Objects.requireNonNull(KeyboardStateManager.getInstance());
                        // From float, turning float off is the whole change, and the method
                        // returns before clearViews.
                        if (SettingsManager.isFloatMode()) {
                            KeyboardStateManager.getInstance().setFloatMode(false);
                            return;
                        }
                        // From one-handed: clears the flag, reloads the keyboard, shows the input
                        // board and asks its controller, if there is one, to exit one-handed mode.
                        if (wasOneHand) {
                            SettingsManager.setOneHandMode(false);
                            LatinIME.instance.keyboardSwitcher.reloadKeyboard();
                            AppUtils.showBoard(BoardType.BOARD_INPUT, null);
                            BoardController boardController = (BoardController) AppUtils.getBoard(BoardType.BOARD_INPUT);
                            if (boardController != null) {
                                boardController.exitOneHandMode();
                            }
                        }
                        // Leaving split also relays out the keyboard container after the refresh.
                        if (settings.isSplitMode()) {
                            settings.setSplitMode(false);
                            KeyboardRefresher.refresh();
                            AppUtils.getKeyboardContainer().relayout();
                        }
                        break;
                    case R.id.one_hand:
                        // Already one-handed: returns without hiding the boards.
                        if (wasOneHand) {
                            return;
                        }
                        EventTracker.reportItem(this.latinIME, "keyboard_menu_layout", "one_hand", "item");
                        Objects.requireNonNull(KeyboardStateManager.getInstance());
                        // From float, the one-hand flag is set before float is turned off, and the
                        // method returns without reloading the keyboard or calling clearViews.
                        if (SettingsManager.isFloatMode()) {
                            SettingsManager.setOneHandMode(true);
                            KeyboardStateManager.getInstance().setFloatMode(false);
                            return;
                        } else {
                            // Otherwise split is dropped first; then the flag is set, the keyboard
                            // reloaded, and the input board's controller told to enter one-handed
                            // mode.
                            if (settings.isSplitMode()) {
                                settings.setSplitMode(false);
                                KeyboardRefresher.refresh();
                            }
                            SettingsManager.setOneHandMode(true);
                            LatinIME.instance.keyboardSwitcher.reloadKeyboard();
                            AppUtils.showBoard(BoardType.BOARD_INPUT, null);
                            BoardController oneHandController = (BoardController) AppUtils.getBoard(BoardType.BOARD_INPUT);
                            if (oneHandController != null) {
                                oneHandController.enterOneHandMode();
                            }
                        }
                        break;
                    case R.id.split:
                        // Already split: uses break rather than return, so clearViews still closes
                        // the menu.
                        if (settings.isSplitMode()) {
                            break;
                        }
                        if (SettingsManager.isFloatMode()) {
                            KeyboardStateManager.getInstance().setFloatMode(false);
                        }
                        if (wasOneHand) {
                            // Here the keyboard is reloaded and the input board shown before the
                            // one-hand flag is cleared, the reverse of the order in the normal
                            // case.
                            LatinIME.instance.keyboardSwitcher.reloadKeyboard();
                            AppUtils.showBoard(BoardType.BOARD_INPUT, null);
                            SettingsManager.setOneHandMode(false);
                            BoardController boardController = (BoardController) AppUtils.getBoard(BoardType.BOARD_INPUT);
                            if (boardController != null) {
                                boardController.exitOneHandMode();
                            }
                        }
                        // Split is turned on only after the other modes are left, then the
                        // keyboard is refreshed and relaid out.
                        settings.setSplitMode(true);
                        KeyboardRefresher.refresh();
                        AppUtils.getKeyboardContainer().relayout();
                        EventTracker.reportItem(this.latinIME, "keyboard_menu_layout", "split", "item");
                        break;
                }
                // Reached after every break in the switch, closing the menu.
                this.clearViews();
            } else {
                this.clearViews();
            }
        }
    }

    /**
     * Nulls the four containers, so later clicks on this instance go to the branch that only hides
     * boards, then hides the menu and layout boards.
     */
    public final void clearViews() {
        this.normalContainer = null;
        this.splitContainer = null;
        this.oneHandContainer = null;
        this.floatContainer = null;
        AppUtils.hideBoard(BoardType.BOARD_MENU);
        AppUtils.hideBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable without a theme and multiplies it by selectedColor; a null view or a
     * missing drawable leaves the icon unchanged.
     */
    public final void tintIcon(AppCompatImageView iconView, int drawableId) {
        if (iconView == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableId, null);
        if (drawable == null) {
            return;
        }
        drawable.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
        iconView.setImageDrawable(drawable);
    }
}
