package com.bralerix.zallerio.model;

/**
 * A cool font: its key, name and a preview text written in it.
 */
public class ZalleRioResouce {
    /**
     * CoolFontManager matches downloaded fonts and the font in use by this key.
     */
    public String key;
    public String name;
    public String mPreview;
}
