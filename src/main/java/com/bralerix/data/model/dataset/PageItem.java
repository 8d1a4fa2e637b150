package com.bralerix.data.model.dataset;

/**
 * One record of a page of the content service: a theme card ("theme"), a section title ("title"),
 * an ad place ("ad") or a keyboard preview ("preview").
 */
public class PageItem {
    public String type;
    public String key;
    public String title;
    public String pkg_name;
    public String thumb;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumb;
    }

    /**
     * Builds the detail screen's identity from key and package, with the title as its name.
     */
    public com.bralerix.model.app.Item toItem() {
        return new com.bralerix.model.app.Item(key, pkg_name, title);
    }
}
