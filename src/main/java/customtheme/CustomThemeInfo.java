package customtheme;

import android.content.Context;
import android.graphics.Color;

import java.io.Serializable;

import theme.ThemeInfo;

/**
 * A theme the user made in the theme creator: its colours, an optional key sound file and button
 * effect.
 */
public class CustomThemeInfo extends ThemeInfo {
    public boolean isSaved;
    public String sound;
    public ButtonEffect buttonEffect;

    /** A new custom theme in the default colours. */
    public static CustomThemeInfo create(Context context) {
        CustomThemeInfo theme = new CustomThemeInfo();
        theme.packageName = "custom." + System.currentTimeMillis();
        theme.name = "DIY";
        theme.colors.put("colorKeyboardBackground", Color.rgb(38, 50, 56));
        theme.colors.put("colorKeyText", Color.WHITE);
        theme.colors.put("colorKey", Color.rgb(84, 110, 122));
        theme.colors.put("colorSuggested", Color.WHITE);
        theme.colors.put("colorTypedWord", Color.rgb(255, 82, 82));
        return theme;
    }

    public static class ButtonEffect implements Serializable {
        public int type;
        public int id;
    }
}
