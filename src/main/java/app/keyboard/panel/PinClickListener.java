/*
 * Pins or unpins a clipboard row when its pin button is tapped. The listener holds the adapter,
 * the bound item and the row position captured at bind time, and works on the owning panel's items
 * list through getPanel. It edits the entry at that position, writes it back through the panel's
 * store, then sends the adapter targeted move and change notifications. Pinning is refused with a
 * toast once five pinned entries exist. Every tap, whatever branch it takes, ends by hiding
 * AppContextHolder.get() and reporting a pin click.
 */
package app.keyboard.panel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import ime.AppUtils;
import app.AppContextHolder;

public final class PinClickListener implements View.OnClickListener {
    public final ClipboardPanel.ClipboardAdapter holder;
    public final ClipBoardItem item;
    /**
     * Row index at bind time; it is checked against the current list size before use.
     */
    public final int position;

    public PinClickListener(ClipboardPanel.ClipboardAdapter holder, ClipBoardItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The bound item's flag chooses the branch, but the entry that gets edited is the one now
        // at position in the list.
        if (this.item.isTop()) {
            ClipboardPanel this_ = this.holder.getPanel();
            int position = this.position;
            if (position >= 0 && this_.items != null && position < this_.items.size()) {
                ClipBoardItem item = (ClipBoardItem) this_.items.get(position);
                if (item != null && item.isValid() && this_.clipboardStore != null) {
                    // Unpinning sets the current time and sorts again by the items' natural
                    // ordering, so the entry's new index comes from indexOf afterwards.
                    item.setTimestamp(System.currentTimeMillis());
                    item.setTop(false);
                    Collections.sort(this_.items);
                    this_.clipboardStore.update(item);
                    if (this_.adapter != null) {
                        if (this_.items.size() > 1) {
                            int index = this_.items.indexOf(item);
                            if (index >= 0) {
                                int pos = this.position;
                                // Example: a move from 5 to 2 notifies move(5, 2) and changes rows
                                // 2 through 5 (count 4); a move from 1 to 4 notifies move(1, 4)
                                // and rows 1 through 4. An unchanged index rebinds only that row.
                                if (pos > index) {
                                    this_.adapter.notifyItemMoved(pos, index);
                                    this_.adapter.notifyItemRangeChanged(index, this.position - index + 1);
                                } else if (pos == index) {
                                    this_.adapter.notifyItemRangeChanged(index, 1);
                                } else {
                                    this_.adapter.notifyItemMoved(pos, index);
                                    this_.adapter.notifyItemRangeChanged(this.position, index - this.position + 1);
                                }
                            }
                        } else {
                            // With a single row, a full refresh is used instead of a move.
                            this_.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            boolean flag = false;
            ClipboardPanel this_ = this.holder.getPanel();
            if (this_.items != null && !this_.items.isEmpty()) {
                int count = 0;
                for (ClipBoardItem item2 : (ArrayList<ClipBoardItem>) this_.items) {
                    if (item2 != null && item2.isTop()) {
                        count++;
                    }
                }
                // Five or more pinned entries block pinning another one.
                if (count >= 5) {
                    flag = true;
                }
            }
            if (flag) {
                AppUtils.showToast(R.string.clipboard_top_limited);
            } else {
                int position = this.position;
                if (position >= 0 && this_.items != null && position < this_.items.size()) {
                    ClipBoardItem item = (ClipBoardItem) this_.items.get(position);
                    if (item != null && item.isValid() && this_.clipboardStore != null) {
                        item.setTimestamp(System.currentTimeMillis());
                        item.setTop(true);
                        // Pinning does not sort: the entry moves straight to index 0, every row is
                        // rebound, and the list scrolls to the top so the moved row is visible.
                        this_.items.remove(position);
                        this_.items.add(0, item);
                        this_.clipboardStore.update(item);
                        if (this_.adapter != null) {
                            if (this_.items.size() > 1) {
                                this_.adapter.notifyItemMoved(position, 0);
                                this_.adapter.notifyItemRangeChanged(0, this_.items.size());
                                LinearLayoutManager linearLayoutManager = this_.layoutManager;
                                if (linearLayoutManager != null) {
                                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                this_.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        AppContextHolder.get().hide();
        EventTracker.reportEvent("copy_paste_tip", "pin", "click", null, null);
    }
}
