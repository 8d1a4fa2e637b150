package com.bralerix.menu.model;

import android.view.View;

/**
 * An action card: its background, whether the background is a colour, its icon and what a tap does.
 */
public class ActionItem implements Item {
    public final int background;
    /**
     * Tells how background is read: true means it holds a colour.
     */
    public final boolean colorBackground;
    public final int icon;
    public final View.OnClickListener listener;

    public ActionItem(int background, boolean colorBackground, int icon, View.OnClickListener listener) {
        this.background = background;
        this.colorBackground = colorBackground;
        this.icon = icon;
        this.listener = listener;
    }
}
