package com.bralerix.themecreator;

/**
 * What the keyboard preview asks of its screen; kind 1 is the DIY save screen.
 */
public final class ActivityCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public ActivityCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 does anything, and owner must then be a DiyThemeSaveActivity or the cast
        // throws.
        if (kind == 1) {
            ((DiyThemeSaveActivity) owner).openPreviewSettings();
        }
    }
}
