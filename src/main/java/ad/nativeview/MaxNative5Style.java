/*
 * Supplies the max_native5 layout and its mediaView id to code that reads a NativeLayoutConfig.
 * Every ad lifecycle callback is empty, so an instance holds no state and any instance serves as
 * well as another.
 */
package ad.nativeview;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.red.lightning.R;

import adlayout.NativeLayoutConfig;

public final class MaxNative5Style implements NativeLayoutConfig {
    @Override
    public int getLayoutRes() {
        return R.layout.max_native5;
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
        return R.id.mediaView;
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
