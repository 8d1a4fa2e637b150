/*
 * Plain holder of a theme's text fields; being Serializable, an instance can travel whole in a
 * Bundle or Intent extra.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A theme of the content service.
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String description;
    public String pkg_name;
    public String preview;
    public String previewCompress;
    public String download_url;
}
