/*
 * Plays a short ripple animation over the keyboard's theme icon by showing a copy of the icon in a
 * PopupWindow centred on it. show first cancels any pending or visible popup, then increments the
 * inherited showCount and saves it, with the first-show time. It then posts showRunnable 300 ms
 * later. The runnable re-checks that the anchor is attached, the input view is shown, and no
 * panel, DIY theme save or overlay is active before it builds the popup. hide removes the pending
 * runnable and dismisses the popup.
 */
package keyboard.themeicon;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.widget.RippleView;

import app.AppContextHolder;

import ime.AppUtils;

import databinding.DiyThemeSaveBinding;

import effect.EntryEffect;

import overlay.OverlayManager;

import panel.PanelManager;

import theme.ThemeManager;

import util.ErrorLogger;
import util.Prefs;

public final class ThemeIconEffect extends EntryEffect {
    /**
     * Taken from the entry's iconView at construction; while it is null, show, hide and the
     * runnable all do nothing.
     */
    public ImageView anchorView;
    public ThemeIconEntry entry;
    /**
     * Replaced on each run of showRunnable, so hide can only dismiss the most recently created
     * popup.
     */
    public PopupWindow popupWindow;
    // Shows a rippling copy of the theme icon above the anchor view
    public Runnable showRunnable = new Runnable() {
        @Override
        public final void run() {
            // These checks run after the 300 ms delay, so they see the state at display time; a
            // view without a window token cannot anchor a popup.
            if (anchorView == null) {
                return;
            }
            if (anchorView.getWindowToken() == null) {
                return;
            }
            if (!AppUtils.isInputViewShown()) {
                return;
            }
            // If any of the main, top, float or overlay panels is visible, the keyboard counts as
            // in use and the effect is skipped.
            boolean isImeUsing = false;
            LatinIME latinIME = LatinIME.instance;
            if (latinIME != null) {
                PanelManager manager = latinIME.panelManager;
                if (manager != null) {
                    if (manager.isShowing(manager.mainPanel)
                            || manager.isShowing(manager.topPanel)
                            || manager.isShowing(manager.floatPanel)
                            || manager.isShowing(manager.overlayPanel)) {
                        isImeUsing = true;
                    }
                }
            }
            if (isImeUsing) {
                return;
            }
            if (DiyThemeSaveBinding.busy) {
                return;
            }
            if (OverlayManager.getInstance().isShowing()) {
                return;
            }
            // The popup is a square 1.5 times the suggestion strip height, e.g. a 40 px strip
            // gives a 60 px square.
            int buttonSize = (int) (AppContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height) * 1.5f);
            int color = ThemeManager.ThemeManagerHolder.instance.getThemeColor("colorTypedWord", 0);
            View layout = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.theme_icon_animate_effect, null);
            RippleView backgroundView = (RippleView) layout.findViewById(R.id.background);
            ImageView foregroundView = (ImageView) layout.findViewById(com.applovin.sdk.R.id.image);
            foregroundView.setImageDrawable(ThemeIconEntry.iconDrawable);
            // The popup shares the entry's click handling, so tapping the ripple acts like tapping
            // the icon.
            layout.setOnClickListener(entry.new IconClickListener());
            popupWindow = new PopupWindow(layout, buttonSize, buttonSize);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                // showAsDropDown puts the popup's top at the anchor's bottom, so these offsets
                // centre it on the anchor. For a 40x40 anchor and a 60 px popup, x = -10 and y =
                // (-40 - 60) / 2 = -50, so the popup overhangs each edge by 10 px.
                popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() - buttonSize) / 2, (-anchorView.getHeight() - buttonSize) / 2);
                RippleView.Builder rippleViewBuilder = backgroundView.getBuilder();
                rippleViewBuilder.duration = 200;
                rippleViewBuilder.delay = 0;
                rippleViewBuilder.rippleCount = 4;
                rippleViewBuilder.repeatCount = 2;
                // The radius is half the popup size so the rings fill it, in the theme's
                // colorTypedWord colour, with 0 as its default.
                rippleViewBuilder.radius = buttonSize / 2;
                rippleViewBuilder.color = color;
                rippleViewBuilder.listener = new RippleView.Listener() {
                };
                rippleViewBuilder.start();
            } catch (Exception e) {
                ErrorLogger.log(e, 1);
            }
        }
    };

    public ThemeIconEffect(ThemeIconEntry entry) {
        super(entry);
        this.entry = entry;
        anchorView = entry.iconView;
    }

    public final void show() {
        if (anchorView != null) {
            // Calling hide first means repeated show calls leave at most one runnable pending and
            // one popup visible.
            hide();
            Prefs.putInt("theme_anim_show_count_v2", ++showCount);
            // The first-show time is written only when the incremented count equals 1, so later
            // shows keep the original time.
            if (showCount == 1) {
                Prefs.putLong("theme_anim_first_show_time_v2", System.currentTimeMillis());
            }
            anchorView.postDelayed(showRunnable, 300L);
        }
    }

    public final void hide() {
        if (anchorView == null) {
            return;
        }
        // Removing the callback first stops a still-pending show from opening a popup after hide
        // returns.
        anchorView.removeCallbacks(showRunnable);
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                View v = popupWindow.getContentView();
                v.clearAnimation();
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, 1);
        }
    }
}
