package customtheme;

import theme.ThemeInfo;

/**
 * A theme the user made in the theme creator.
 */
public class CustomThemeInfo extends ThemeInfo {
    public boolean isSaved;
}
