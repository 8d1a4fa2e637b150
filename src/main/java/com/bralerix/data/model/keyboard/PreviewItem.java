package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

/**
 * A list row with a keyboard preview of a theme and its apply button.
 */
public class PreviewItem implements Item {
    /**
     * Package of the theme whose keyboard this row shows and applies.
     */
    private final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
