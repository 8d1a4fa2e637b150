package runnable;

import android.view.ViewGroup;

import app.keyboard.panel.ClipboardPanel;

/**
 * Task whose kind picks what it does for its owner once laid out.
 */
public final class ClipboardRowRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ClipboardRowRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This must run after layout, because contentView's height is 0 before it.
        if (kind == 4) {
            // a clipboard row's swipe buttons take the height of its text
            ClipboardPanel.ClipboardHolder holder = (ClipboardPanel.ClipboardHolder) owner;
            ViewGroup.LayoutParams params = holder.slideView.getLayoutParams();
            // Example: text that is 120 px tall gives swipe buttons that are 120 px tall.
            params.height = holder.contentView.getHeight();
            holder.slideView.setLayoutParams(params);
        }
    }
}
