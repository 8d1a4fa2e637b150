/*
 * One observer class serves several screens, and kind decides how owner and the value are cast, so
 * the pair given to the constructor must match. Kind 0 is the sound activity with an Integer
 * progress. Kind 1 is the DIY save activity with a PurchaseState, 2 the wallpaper detail with a
 * Boolean, 3 the home fragment with a LoadState, and 4 theme content with a String. Any other kind
 * means the theme detail activity with a Boolean. A mismatched pair fails with a
 * ClassCastException on the first change.
 */
package observers;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.Objects;

import ads.AdInstance;
import ads.AdLoader;

import analytics.EventReporter;

import app.home.KeyboardHomeFragment;

import databinding.DiyThemeSaveBinding;
import databinding.KeyboardHomeBinding;
import databinding.PreviewHolder;

import purchase.PurchaseState;

import state.LoadState;

import strings.StringUtils;
import util.ViewUtils;

public final class ViewStateObserver implements Observer {
    /**
     * Selects the branch taken in onChanged; fixed at construction.
     */
    public final int kind;
    /**
     * Screen the branch acts on, cast to the type that kind implies.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int noIndex;
        int visibility = View.VISIBLE;
        boolean inRange = true;
        switch (this.kind) {
            case 3:
                KeyboardHomeFragment keyboardHomeFragment = (KeyboardHomeFragment) this.owner;
                LoadState loadState = (LoadState) obj;
                ((KeyboardHomeBinding) keyboardHomeFragment.viewBinding).statusView.setErrorVisible(false);
                ((KeyboardHomeBinding) keyboardHomeFragment.viewBinding).statusView.setLoadingVisible(false);
                // Both status views are cleared first, then at most one is turned back on. Null
                // maps to -1 and any state other than LOADING or ERROR maps to 0, so both leave
                // the status view empty. LOADING (1) shows loading and ERROR (2) shows the error.
                if (loadState == null) {
                    noIndex = -1;
                } else {
                    noIndex = loadState == LoadState.LOADING ? 1 : loadState == LoadState.ERROR ? 2 : 0;
                }
                if (noIndex != 1) {
                    if (noIndex == 2) {
                        ((KeyboardHomeBinding) keyboardHomeFragment.viewBinding).statusView.setErrorVisible(true);
                        return;
                    }
                    return;
                }
                ((KeyboardHomeBinding) keyboardHomeFragment.viewBinding).statusView.setLoadingVisible(true);
                return;
            case 4:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.owner;
                String str = (String) obj;
                // Null or blank names are ignored; otherwise the try screen opens with this theme
                // and the current screen finishes.
                if (!(str == null || StringUtils.isBlank(str))) {
                    // The theme is passed as locked only when the category extra equals the
                    // for-you category title string.
                    boolean locked = Objects.equals(themeContentActivity.getIntent().getStringExtra("key_category_name"), themeContentActivity.getString(R.string.title_category_foryou));
                    Intent intent = new Intent(themeContentActivity, KeyboardTryActivity.class);
                    intent.putExtra("type", "theme");
                    intent.putExtra("name", str);
                    intent.putExtra("key_locked", locked);
                    intent.putExtra("index", -1);
                    themeContentActivity.startActivity(intent);
                    // The apply ad is shown over this activity only if the loader has one; the
                    // activity finishes either way.
                    AdLoader adLoader = AdLoader.instance;
                    AdInstance applyAd = adLoader.getAd("apply");
                    if (applyAd != null) {
                        applyAd.show(themeContentActivity);
                    }
                    themeContentActivity.finish();
                    return;
                }
                return;
            // Reached for any kind outside 0 to 4. True shows the loading bar and false hides it.
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.owner;
                Boolean bool = (Boolean) obj;
                View loadingBar = themeDetailActivity.getBinding().loadingBar;
                if (!bool.booleanValue()) {
                    // false removes the bar from layout.
                    visibility = View.GONE;
                }
                loadingBar.setVisibility(visibility);
                return;
            case 0:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.owner;
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                // Only 0 to 100 inclusive update the progress bar and text, e.g. 42 shows "42%"
                // while 101 or -1 change nothing; exactly 100 also reveals the complete view.
                if (intValue < 0 || intValue >= 101) {
                    inRange = false;
                }
                if (inRange) {
                    ((PreviewHolder) soundContentActivity.getBinding()).setProgress(num);
                    ((PreviewHolder) soundContentActivity.getBinding()).setProgressText(num + "%");
                }
                if (num.intValue() == 100) {
                    ((PreviewHolder) soundContentActivity.getBinding()).completeView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.owner;
                PurchaseState purchaseState = (PurchaseState) obj;
                DiyThemeSaveBinding binding = diyThemeSaveActivity.getBinding();
                // APPLY shows only the apply button. Every other state, null included, hides it
                // and the loading image and shows the ad unlock views.
                if (purchaseState == PurchaseState.APPLY) {
                    ViewUtils.show(binding.tvDiyThemeSaveApply);
                    ViewUtils.hide(binding.bgAdView);
                    ViewUtils.hide(binding.tvAdUnlock);
                    ViewUtils.hide(binding.loadingIV);
                    return;
                }
                ViewUtils.hide(binding.tvDiyThemeSaveApply);
                ViewUtils.hide(binding.loadingIV);
                ViewUtils.show(binding.bgAdView);
                ViewUtils.show(binding.tvAdUnlock);
                return;
            case 2:
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.owner;
                Boolean bool2 = (Boolean) obj;
                AdLoader adLoader2 = AdLoader.instance;
                AdInstance rewardedAd = adLoader2.getAd("general_rewarded");
                // A ready rewarded ad is shown at once. Otherwise the request is flagged on the
                // detail view model, a load starts, and the ad view model's loading flag is set to
                // true.
                if (rewardedAd != null && rewardedAd.isReady(null)) {
                    AdInstance loadedAd = adLoader2.getAd("general_rewarded");
                    if (loadedAd != null) {
                        loadedAd.show(wallpaperDetailActivity);
                    }
                } else {
                    wallpaperDetailActivity.getDetailViewModel().rewardRequested = true;
                    adLoader2.load(wallpaperDetailActivity, "general_rewarded", null);
                    wallpaperDetailActivity.getAdViewModel().loading.setValue(Boolean.TRUE);
                }
                // The reward click is reported whether or not an ad was shown.
                EventReporter.report(wallpaperDetailActivity.getApplicationContext(), "wallpaper_detail_page", "reward_click", wallpaperDetailActivity.getReportParams());
                return;
        }
    }

    /**
     * Stores the branch selector and the owner; callers must pass an owner of the type their kind
     * expects.
     */
    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
