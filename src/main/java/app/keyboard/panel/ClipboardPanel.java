/*
 * Shows the clipboard history as a vertical, swipeable list inside a keyboard panel. The
 * constructor connects a RecyclerView to the inner adapter and attaches a swipe helper. It then
 * copies the store's items into the panel's own items list, sorts that list, and refreshes both
 * the adapter and the empty-state label. The adapter and the pin listener read and change that
 * same items list through getPanel, so any change to the list must be followed by an adapter
 * notification. ClipboardHolder gives the swipe helper the view to slide, the content view and the
 * distance threshold.
 */
package app.keyboard.panel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import base.BaseViewHolder;
import clipboard.ClipboardStore;
import event.ClipboardEvent;
import runnable.ClipboardRowRunnable;
import share.CopyClickListener;
import swipe.ItemTouchHelper;
import swipe.TouchScrollListener;
import swipe.TouchSwipeCallbackHelper;
import theme.ThemeManager;
import util.DimensionUtils;

public final class ClipboardPanel extends BaseViewHolder implements View.OnClickListener {
    /**
     * Working copy of the store's entries, sorted by the entries' natural ordering; adapter
     * positions index into this list, and code that reads it treats null as empty.
     */
    public ArrayList items;
    public LinearLayoutManager layoutManager;
    public ClipboardAdapter adapter;
    public Context context;
    public ClipboardStore clipboardStore;
    public AppCompatTextView emptyView;

    public ClipboardPanel(Context context, View itemView) {
        super(itemView);
        this.context = context;
        clipboardStore = ClipboardStore.getInstance();
        View root = (View) rootView;
        RecyclerView recyclerView = root.findViewById(R.id.coverflow);
        emptyView = root.findViewById(R.id.tv_clipboard_empty);
        int color = ThemeManager.ThemeManagerHolder.instance.getColor("colorSuggested", 0);
        emptyView.setTextColor(color);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClipboardAdapter();
        recyclerView.setAdapter(adapter);
        TouchSwipeCallbackHelper callback = new TouchSwipeCallbackHelper();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // attach the swipe helper to the list, detaching it from any previous one first
        RecyclerView attached = helper.recyclerView;
        // When the helper is already bound to this list, nothing is registered again.
        if (attached != recyclerView) {
            // Tears down a previous binding by removing the decoration and the touch and attach
            // listeners, clearing the recover animations and releasing the velocity tracker,
            // before binding to the new list.
            if (attached != null) {
                attached.removeItemDecoration(helper);
                helper.recyclerView.removeOnItemTouchListener(helper.itemTouchListener);
                helper.recyclerView.removeOnChildAttachStateChangeListener(helper);
                int size = helper.recoverAnimations.size();
                while (--size >= 0) {
                    ItemTouchHelper.RecoverAnimation animation = (ItemTouchHelper.RecoverAnimation) helper.recoverAnimations.get(0);
                    helper.callback.clearView(animation.viewHolder);
                }
                helper.recoverAnimations.clear();
                VelocityTracker velocityTracker = helper.velocityTracker;
                if (velocityTracker != null) {
                    // recycle hands the tracker back to the platform, so the field is nulled to
                    // keep it from being used again.
                    velocityTracker.recycle();
                    helper.velocityTracker = null;
                }
            }
            helper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Both swipe velocities come from dimension resources, so they are already scaled to
            // the screen's density.
            helper.swipeEscapeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_velocity);
            helper.maxSwipeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            helper.touchSlop = ViewConfiguration.get(helper.recyclerView.getContext()).getScaledTouchSlop();
            // The helper registers itself as the item decoration and as the child-attach listener,
            // and also adds its touch listener and a scroll listener.
            helper.recyclerView.addItemDecoration(helper);
            helper.recyclerView.addOnItemTouchListener(helper.itemTouchListener);
            helper.recyclerView.addOnChildAttachStateChangeListener(helper);
            helper.recyclerView.addOnScrollListener(new TouchScrollListener(helper));
        }
        helper.swipeMode = 2;
        // Takes a new list of the store's entries, so sorting and pinning act on the panel's list
        // and reach the store only through its update calls.
        items = new ArrayList(clipboardStore.getItems());
        Collections.sort(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs after items is filled, so the label reflects the loaded count.
        updateEmptyView();
    }

    /**
     * Shows the empty label when items is null or empty and otherwise hides it with GONE, so it
     * takes no space; does nothing while emptyView is null.
     */
    public final void updateEmptyView() {
        if (emptyView != null) {
            int visible;
            if (items == null || items.isEmpty()) {
                visible = View.VISIBLE;
            } else {
                visible = View.GONE;
            }
            emptyView.setVisibility(visible);
        }
    }

    @Override
    public final void onClick(View v) {
        if (context == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv1) {
            // The tag must be a String, or the cast throws a ClassCastException.
            String clipboardText = (String) v.getTag();
            if (TextUtils.isEmpty(clipboardText)) {
                return;
            }
            EventBus.getDefault().post(new ClipboardEvent(17, clipboardText));
        }
    }

    /**
     * Binds rows straight from the outer panel's items list and holds no data of its own.
     */
    public final class ClipboardAdapter extends RecyclerView.Adapter {
        ClipboardAdapter() { super(); }

        /**
         * Lets top-level listeners such as PinClickListener reach the panel's items, store,
         * adapter and layout manager.
         */
        ClipboardPanel getPanel() {
            return ClipboardPanel.this;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, as RecyclerView requires.
            View view = LayoutInflater.from(context).inflate(R.layout.setting_clipboard_item, parent, false);
            Context ctx = ClipboardPanel.this.context;
            return new ClipboardHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Null content is shown as an empty string, and that same string goes to the
            // text-click and copy listeners. Every listener captures position at bind time, so a
            // position stays valid only until the list changes and the row is rebound.
            final ClipboardHolder clipholder = (ClipboardHolder) holder;
            ClipBoardItem item = (items != null && position < items.size()) ? (ClipBoardItem) items.get(position) : null;
            String content = item.getContent() == null ? "" : item.getContent();
            clipholder.contentView.setText(content);
            clipholder.contentView.setOnClickListener(new ItemTextClickListener(this, content));
            // Posted to the view's message queue, so it runs after binding returns.
            clipholder.contentView.post(new ClipboardRowRunnable(clipholder, 4));
            clipholder.topButton.setOnClickListener(new PinClickListener(this, item, position));
            clipholder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
            clipholder.shareButton.setOnClickListener(new CopyClickListener(this, content, 1));
            int showTopFlag;
            // Pinned rows show the top icon, a gray background and the divider (0 is
            // View.VISIBLE). Unpinned rows hide the icon, clear the background and hide the
            // divider (8 is View.GONE). Both branches set every one of these views, so a recycled
            // holder never keeps the previous row's look.
            if (item.isTop()) {
                clipholder.topIcon.setVisibility(View.VISIBLE);
                clipholder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.top_gray_background));
                showTopFlag = 0;
            } else {
                clipholder.topIcon.setVisibility(View.GONE);
                clipholder.itemLayout.setBackground(null);
                showTopFlag = 8;
            }
            clipholder.splitDivider.setVisibility(showTopFlag);
        }

        @Override
        public final int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Caches a row's views and tells the swipe helper which view slides (the whole item layout)
     * and how far it must travel.
     */
    public static final class ClipboardHolder extends RecyclerView.ViewHolder implements ItemTouchHelper.SwipeViewHolderCallback {
        public final TextView contentView;
        public View topIcon;
        public View topButton;
        public View shareButton;
        public View slideView;
        public View removeButton;
        public final View itemLayout;
        public View splitDivider;

        public ClipboardHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_clipboard_item);
            contentView = view.findViewById(R.id.tv1);
            topButton = view.findViewById(R.id.button_top);
            shareButton = view.findViewById(R.id.button_share);
            removeButton = view.findViewById(R.id.button_remove);
            slideView = view.findViewById(R.id.slide);
            topIcon = view.findViewById(R.id.iv_clipboard_item_top);
            splitDivider = view.findViewById(R.id.view_button_split);
        }

        @Override
        public final View getSwipeView() {
            return itemLayout;
        }

        @Override
        public final View getContentView() {
            return contentView;
        }

        @Override
        public final float getSwipeThreshold() {
            float f;
            Context context = itemView.getContext();
            f = DimensionUtils.dpToPx(context, 144.0F);
            return f;
        }
    }
}
