/*
 * Stand-in for the mediation SDK's native layout settings: the layout and its media view.
 */
package maxnative;

public interface NativeLayoutConfig {
    int getLayoutId();

    int getMediaViewId();

    void onIdRes();

    void onIdRes2();

    void onAttach();

    void onDetach();

    void onRecycle();

    void onBind();
}
