package listeners;

import android.view.View;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Any kind does nothing here. Having the listener set still makes the view clickable and
     * consume clicks.
     */
    @Override
    public void onClick(View view) {
        // kind 7, the download dialog's blocking view: the click is taken so nothing behind it gets it
    }
}
