/*
 * An immutable value for one store grid thumbnail: image, identity and download strings plus a
 * left-column flag. All fields are final and set once by the constructor, which checks nothing, so
 * any of them may be null.
 */
package com.bralerix.ui.store.singlecategory.model;

/**
 * One thumbnail of the store grid.
 */
public class SingleCategoryThemeThumb {
    public final String preview;
    public final String method;
    public final String pkgName;
    public final String downloadUrl;
    public final String key;
    public final String name;
    public final boolean leftColumn;

    public SingleCategoryThemeThumb(String preview, String method, String pkgName, String downloadUrl,
                                    String key, String name, boolean leftColumn) {
        this.preview = preview;
        this.method = method;
        this.pkgName = pkgName;
        this.downloadUrl = downloadUrl;
        this.key = key;
        this.name = name;
        this.leftColumn = leftColumn;
    }
}
