/*
 * Paints an activity's status bar and navigation bar one color through the ImmersionBar library
 * and lets the library pick dark or light bar icons from that color's brightness. The two methods
 * run the same builder chain. They differ only in taking a color int or using the status_bar color
 * resource.
 */
package app.ui.util;

import android.app.Activity;

import androidx.annotation.ColorInt;

import com.gyf.immersionbar.ImmersionBar;
import com.ikeyboard.theme.red.lightning.R;

public final class StatusBarHelper {
  public static final void setImmersiveBarColor(Activity activity, @ColorInt int barColorInt) {
    try {
      // The library's init applies the whole chain to the activity at once, so every setting above
      // it must come before init.
      ImmersionBar.with(activity)
              .barColorInt(barColorInt)
              .statusBarColorInt(barColorInt)
              .navigationBarColorInt(barColorInt)
              .statusBarDarkFont(true, 0.2F)
              .autoStatusBarDarkModeEnable(true, 0.2F)
              .autoNavigationBarDarkModeEnable(true, 0.2F)
              .autoDarkModeEnable(true)
              .navigationBarEnable(true)
              .init();
    } catch (Exception ignored) {
    }
  }

  public static final void applyDefaultBarColor(Activity activity) {
    try {
      // The same chain as setImmersiveBarColor, but it passes color resource ids, so the library
      // resolves status_bar itself.
      ImmersionBar.with(activity)
              .barColor(R.color.status_bar)
              .statusBarColor(R.color.status_bar)
              .navigationBarColor(R.color.status_bar)
              .statusBarDarkFont(true, 0.2F)
              .autoStatusBarDarkModeEnable(true, 0.2F)
              .autoNavigationBarDarkModeEnable(true, 0.2F)
              .autoDarkModeEnable(true)
              .navigationBarEnable(true)
              .init();
    } catch (Exception ignored) {
    }
  }
}
