/*
 * A menu card holding one theme, fixed when the card is built.
 */
package com.bralerix.menu.model;

import theme.ThemeInfo;

/**
 * A theme card.
 */
public class KeyboardThemeItem implements Item {
    public final ThemeInfo theme;

    public KeyboardThemeItem(ThemeInfo theme) {
        this.theme = theme;
    }
}
