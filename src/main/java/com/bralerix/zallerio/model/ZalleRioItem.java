/*
 * Wraps one cool font so it can sit among the Item cards of a list.
 */
package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A font card.
 */
public class ZalleRioItem implements Item {
    public final ZalleRioResouce font;

    public ZalleRioItem(ZalleRioResouce font) {
        this.font = font;
    }
}
