/*
 * Drives the keyboard's theme icon button. bindEntry registers for ClipboardEvent messages, caches
 * the icon view and drawable, sets the click listener and creates the ThemeIconEffect; onRelease
 * undoes the registration and hides the effect. Event type 34 starts the ripple if the icon is on
 * screen, while types 2, 3, 4, 22, 28, 30 and 41 stop it. animationShown records whether the
 * effect was last started or stopped. A click reports the theme name with that flag, hides the
 * keyboard window and opens EntryActivity.
 */
package keyboard.themeicon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.ui.entry.EntryActivity;

import theme.ThemeManager;

import board.BoardType;

import util.Prefs;

import databinding.DiyThemeSaveBinding;

import entry.BaseEntry;

import feedback.ClickFeedback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.AppContextHolder;

import event.ClipboardEvent;

import sound.KeyboardSound;

import ime.AppUtils;

public final class ThemeIconEntry extends BaseEntry {
    public boolean animationShown;
    /**
     * Static so ThemeIconEffect can read it without a reference to this entry; each bindEntry
     * overwrites it with the latest icon.
     */
    public static Drawable iconDrawable;
    public ImageView iconView;
    public ThemeIconEffect effect;

    public ThemeIconEntry() {
        super(1);
    }

    @Override
    public final void bindEntry(EntryModel entry) {
        // EventBus rejects registering the same subscriber twice, so bindEntry must not run again
        // before onRelease unregisters it.
        EventBus.getDefault().register(this);
        iconView = (ImageView) views.find(R.id.entry_image_button).view;
        iconDrawable = iconView.getDrawable();
        views.view.setOnClickListener(new ThemeIconEntry.IconClickListener());
        // Created after iconView is assigned, because the effect's constructor reads iconView as
        // its anchor.
        effect = new ThemeIconEffect(this);
    }

    @Override
    public final void onRelease() {
        EventBus.getDefault().unregister(this);
        effect.hide();
        animationShown = false;
    }

    /**
     * Delivered on the main thread, where the view and popup calls made by show and hide must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClipboardEvent event) {
        switch (event.type) {
            case 2:
            case 3:
            case 4:
            case 22:
            case 28:
            case 30:
                effect.hide();
                animationShown = false;
                break;
            case 34:
                // If the icon is not on screen, the event is dropped and animationShown keeps its
                // previous value.
                if (!iconView.isShown()) {
                    return;
                }

                effect.show();
                animationShown = true;

                EventTracker.reportEvent("function_theme_icon",
                        "special_show",
                        "item", null, null);
                break;
            case 41:
                effect.hide();
                animationShown = false;
        }
    }

    /**
     * Used both on the entry view and on the ripple popup's layout, so a tap on either follows the
     * same path.
     */
    public final class IconClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            // Taps are ignored entirely while DiyThemeSaveBinding.busy is set, with no feedback,
            // sound or event.
            if (DiyThemeSaveBinding.busy) {
                return;
            }

            ClickFeedback.perform();
            KeyboardSound.getInstance().play();

            Prefs.putBoolean("theme_icon_clicked_v2", true);

            ThemeManager manager = ThemeManager.ThemeManagerHolder.instance;
            String themeId = manager.currentTheme.name;
            // Theme type 3 always reports "custom", even when the theme has a name; for other
            // types an empty name falls back to "default".
            if (TextUtils.isEmpty(themeId)) {
                themeId = manager.getThemeType() == 3
                        ? "custom" : "default";
            }
            if (manager.getThemeType() == 3) {
                themeId = "custom";
            }
            EventTracker.Extra extra = new EventTracker.Extra();
            extra.bundle.putString("animation", String.valueOf(animationShown));
            extra.bundle.putString("theme_name", themeId);
            EventTracker.reportEventWithExtra("plugin_tab", "theme_shortcut", "item", extra);

            // The keyboard window is hidden and the board reset to the menu before EntryActivity
            // starts.
            LatinIME.instance.hideWindow();
            AppUtils.switchBoard(BoardType.BOARD_MENU);

            Context context = AppContextHolder.getInstance().getContext();

            Intent intent = new Intent(context, EntryActivity.class);
            intent.putExtra("MORE_APPS", true);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(335544320);

            AppContextHolder.getInstance().getContext().startActivity(intent);
        }
    }

}
