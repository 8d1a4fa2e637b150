package theme;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * A keyboard theme the app knows: its package, name, colours and pictures.
 */
public class ThemeInfo implements java.io.Serializable {
    /**
     * The key that themes are found, stored and applied by.
     */
    public String packageName;
    public String name;
    public final Map<String, Integer> colors = new HashMap<>();

    /** A picture of the theme by name (for example "keyboard_preview"), or null. */
    public Drawable loadDrawable(String drawableName) {
        // A plain theme has no pictures. Subclasses supply them.
        return null;
    }

    public Drawable getIcon() {
        return null;
    }
}
