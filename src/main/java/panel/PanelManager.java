/*
 * Holds four frame layouts that host keyboard panels and shows or hides content in any of them.
 * show empties a panel before adding the new view, so through these methods a panel holds at most
 * one child, and hide both empties it and sets it gone.
 */
package panel;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The keyboard's panel slots: over the keys (main), above them (top), floating, and overlay.
 */
public final class PanelManager {
    public final FrameLayout mainPanel;
    public final FrameLayout topPanel;
    public final FrameLayout floatPanel;
    public final FrameLayout overlayPanel;

    public PanelManager(FrameLayout mainPanel, FrameLayout topPanel, FrameLayout floatPanel, FrameLayout overlayPanel) {
        this.mainPanel = mainPanel;
        this.topPanel = topPanel;
        this.floatPanel = floatPanel;
        this.overlayPanel = overlayPanel;
    }

    public void show(FrameLayout panel, View content) {
        panel.removeAllViews();
        panel.addView(content);
        panel.setVisibility(View.VISIBLE);
    }

    public void hide(FrameLayout panel) {
        panel.removeAllViews();
        panel.setVisibility(View.GONE);
    }

    public boolean isShowing(FrameLayout panel) {
        // A panel counts as showing only when it is visible and has a child; a null panel counts
        // as not showing.
        return panel != null && panel.getVisibility() == View.VISIBLE && panel.getChildCount() > 0;
    }
}
