package base;

import android.view.View;

/**
 * A keyboard panel over its root view.
 */
public class BaseViewHolder {
    /**
     * Typed Object although it is set from a View, so cast it before use.
     */
    public Object rootView;

    public BaseViewHolder(View rootView) {
        this.rootView = rootView;
    }
}
