package onlinetheme;

import theme.ThemeInfo;

/**
 * A theme of the content service that is not installed.
 */
public class OnlineThemeInfo extends ThemeInfo {
    /**
     * Neither field is set here; both stay null until assigned.
     */
    public String key;
    public String preview;
}
