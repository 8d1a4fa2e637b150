/*
 * Supplies the max_native_banner layout through NativeLayoutConfig. It reports -1 as its media
 * view id where the other styles return a real view id. Every lifecycle callback is empty, so it
 * keeps no state.
 */
package ad.nativeview;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.red.lightning.R;

import adlayout.NativeLayoutConfig;

public final class MaxNativeBannerStyle implements NativeLayoutConfig {

	@Override
	public int getLayoutRes() {
		return R.layout.max_native_banner;
	}

	@Override
	public void onAdDetach() {
	}

	@Override
	public void onAdAttach() {
	}

	@Override
	@IdRes
	public int getMediaViewId() {
		// this layout has no media view
		return -1;
	}

	@Override
	public void onAdLoad() {
	}

	@Override
	public void onAdClick() {
	}

	@Override
	public void onAdError() {
	}

	@Override
	public void onAdRefresh() {
	}
}
