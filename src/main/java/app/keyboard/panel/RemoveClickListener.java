/*
 * Removes a clipboard row when its remove button is tapped. The item leaves the panel's list and
 * the clipboard store, then the adapter and the empty view are updated.
 */
package app.keyboard.panel;

import android.view.View;

import com.bralerix.model.app.ClipBoardItem;

/**
 * A clipboard row's remove button takes the row out of the list and the store.
 */
public final class RemoveClickListener implements View.OnClickListener {
    private final ClipboardPanel.ClipboardAdapter adapter;
    /**
     * Fixed when the listener is made; the bounds check below stops a stale position from
     * throwing.
     */
    private final int position;

    public RemoveClickListener(ClipboardPanel.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardPanel panel = adapter.getPanel();
        if (panel.items == null || position < 0 || position >= panel.items.size()) {
            return;
        }
        ClipBoardItem item = (ClipBoardItem) panel.items.remove(position);
        panel.clipboardStore.remove(item);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one shift up by one and are rebound; with 5 rows left after
        // removing row 2, rows 2 to 4 are refreshed.
        adapter.notifyItemRangeChanged(position, panel.items.size() - position);
        panel.updateEmptyView();
    }
}
