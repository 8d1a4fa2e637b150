/*
 * Serializable author of a wallpaper; only its name is stored and read.
 */
package com.bralerix.data.model.wallpaper;

import java.io.Serializable;

public class Author implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
