/*
 * Stand-in for the mediation SDK's native layout settings (second kind): the layout and its media
 * view, -1 for none.
 */
package adlayout;

public interface NativeLayoutConfig {
    int getLayoutRes();

    int getMediaViewId();

    void onAdAttach();

    void onAdDetach();

    void onAdLoad();

    void onAdClick();

    void onAdError();

    void onAdRefresh();
}
