/*
 * Names the max_native2 layout and its mediaView id for the native-ad layout contract. All six
 * callbacks have empty bodies, so the object keeps no state of its own.
 */
package ad.nativeview;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.red.lightning.R;

import maxnative.NativeLayoutConfig;

public final class MaxNative2Config implements NativeLayoutConfig {
    @Override
    public int getLayoutId() {
        // The media view id returned below is looked up inside this layout, so the layout must
        // contain it.
        return R.layout.max_native2;
    }
    @Override
    public int getMediaViewId() {
        return R.id.mediaView;
    }
    @Override
    @IdRes
    public void onIdRes() {

    }
    @Override
    @IdRes
    public void onIdRes2() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onRecycle() {

    }

    @Override
    public void onBind() {

    }
}
