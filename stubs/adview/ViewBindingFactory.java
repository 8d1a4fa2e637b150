/*
 * Stand-in for the ad SDK wrapper's native-view factory: builds the view holder of a native ad.
 */
package adview;

import android.view.ViewGroup;
import android.widget.ImageView;

public interface ViewBindingFactory {
    ViewBindingHolder createViewHolder(ViewGroup parent);

    ImageView.ScaleType getScaleType();

    void onAttach();

    void onDetach();

    void onBind();

    void onRecycle();

    void onRelease();
}
