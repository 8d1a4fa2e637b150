package menupanel;

import android.content.Context;
import android.view.View;

/**
 * A panel the keyboard's menu opens; it makes its view.
 */
public abstract class BaseMenuPanel {
    /**
     * Each subclass builds its own view from the given context.
     */
    public abstract View createView(Context context);
}
