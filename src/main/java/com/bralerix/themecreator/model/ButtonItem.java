/*
 * A key button style: an id, a zip URL and flat and normal flags, all fixed at construction, plus
 * a download status. The status is volatile, so a value set on one thread is seen by the next read
 * on another.
 */
package com.bralerix.themecreator.model;

/**
 * A key button style of the theme creator, downloaded as a zip; status 0 not downloaded, 1
 * downloading, 2 downloaded.
 */
public class ButtonItem {
    private final String id;
    private final String downloadUrl;
    private final boolean flat;
    private final boolean normal;
    private volatile int status;

    public ButtonItem(String id, String downloadUrl, boolean flat, boolean normal) {
        this.id = id;
        this.downloadUrl = downloadUrl;
        this.flat = flat;
        this.normal = normal;
    }

    public String getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isNormal() {
        return normal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
