package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * An action card of a font row ("popular" or "nomal", the user's fonts).
 */
public class ZalleRioActionItem implements Item {
    public final int background;
    public final boolean colorBackground;
    public final int icon;
    /**
     * The row the card belongs to, as the class comment names it: "popular" or "nomal".
     */
    public final String type;

    /**
     * Values are stored as given; nothing is checked.
     */
    public ZalleRioActionItem(int background, boolean colorBackground, int icon, String type) {
        this.background = background;
        this.colorBackground = colorBackground;
        this.icon = icon;
        this.type = type;
    }
}
