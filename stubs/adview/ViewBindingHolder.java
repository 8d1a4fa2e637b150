/*
 * Stand-in for the ad SDK wrapper's holder of a native ad's views.
 */
package adview;

import android.view.View;

public interface ViewBindingHolder {
    View getRoot();
}
