package localtheme;

import theme.ThemeInfo;

/**
 * A theme that ships with the app.
 */
public class LocalThemeInfo extends ThemeInfo {
    public String localPackageName;
}
