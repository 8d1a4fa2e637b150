/*
 * A row of a multi-kind list whose kind is the type number given at construction, returned
 * unchanged by getItemType.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

/**
 * The time title that opens the tryout chat.
 */
public class TryoutKeyboardTitle implements Multiple {
    public final int type;
    public final String title;

    public TryoutKeyboardTitle(int type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
