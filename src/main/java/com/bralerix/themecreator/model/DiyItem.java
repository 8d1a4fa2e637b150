package com.bralerix.themecreator.model;

import java.io.File;

/**
 * An online background picture or button effect of the theme creator, downloaded from its URL;
 * status 0 not downloaded, 1 downloading, 2 downloaded, -1 failed.
 */
public class DiyItem {
    public String key;
    public String preview;
    public String url;
    public boolean isNew;
    /** The button effect's kind and id (effects only). */
    public int type;
    public int id;
    /**
     * Transient fields are skipped by serialization, so a restored item starts not downloaded, at
     * progress 0 and with no file.
     */
    public transient int status;
    public transient int progress;
    public transient File file;
}
