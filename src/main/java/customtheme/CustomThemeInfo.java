package customtheme;

import android.content.Context;
import android.graphics.Color;

import java.io.Serializable;

import theme.ThemeInfo;

/**
 * A theme the user made in the theme creator: its colours, background picture, button style, an
 * optional key sound file and button effect.
 */
public class CustomThemeInfo extends ThemeInfo {
    public boolean isSaved;
    public String sound;
    public ButtonEffect buttonEffect;
    /** The background picture's URI, or null; its blur (1 for none) and opacity (0 to 255). */
    public String background;
    public float blur = 1;
    public int opacity = 255;
    /** The id of the picked key button style, or null. */
    public String button;

    /** A new custom theme in the default colours. */
    public static CustomThemeInfo create(Context context) {
        CustomThemeInfo theme = new CustomThemeInfo();
        // The time in milliseconds keeps package names distinct, unless two themes are created in
        // the same millisecond.
        theme.packageName = "custom." + System.currentTimeMillis();
        theme.name = "DIY";
        // Only these five colours are set; other keys are left as ThemeInfo has them.
        theme.colors.put("colorKeyboardBackground", Color.rgb(38, 50, 56));
        theme.colors.put("colorKeyText", Color.WHITE);
        theme.colors.put("colorKey", Color.rgb(84, 110, 122));
        theme.colors.put("colorSuggested", Color.WHITE);
        theme.colors.put("colorTypedWord", Color.rgb(255, 82, 82));
        return theme;
    }

    /**
     * Its fields are stored as given; nothing checks type or id.
     */
    public static class ButtonEffect implements Serializable {
        public int type;
        public int id;
    }
}
