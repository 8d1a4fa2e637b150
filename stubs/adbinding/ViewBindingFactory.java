/*
 * Stand-in for the ad SDK wrapper's second native-view factory kind: builds a native ad's binding.
 */
package adbinding;

import android.view.ViewGroup;
import android.widget.ImageView;

public interface ViewBindingFactory {
    ViewBindingHolder createBinding(ViewGroup parent);

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void onRecycle();

    ImageView.ScaleType getScaleType();
}
