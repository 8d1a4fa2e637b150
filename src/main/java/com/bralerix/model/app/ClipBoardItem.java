/*
 * Holds a copied text with a pin flag and a timestamp; both can change after creation, and isValid
 * rejects null or empty text.
 */
package com.bralerix.model.app;

/**
 * A text the user copied; pinned ("top") items come first, then the newest.
 */
public class ClipBoardItem implements Comparable<ClipBoardItem> {
    private String content;
    private boolean top;
    private long timestamp;

    public ClipBoardItem(String content, long timestamp) {
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return content != null && !content.isEmpty();
    }

    /**
     * Example: pinned at 5 against unpinned at 9 gives -1. Two unpinned items at 5 and 9 give
     * Long.compare(9, 5) = 1, so the newer one sorts first.
     */
    @Override
    public int compareTo(ClipBoardItem other) {
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.timestamp, timestamp);
    }
}
