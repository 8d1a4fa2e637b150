/*
 * Lists ButtonItem styles and marks one as selected. Each ButtonItemHolder gets this adapter as
 * its select handler, action listener and download callback. Download progress comes back through
 * onProgress as an Integer payload, so only that row is rebound. A status of 2 then selects the
 * item.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.model.ButtonItem;
import com.ikeyboard.theme.red.lightning.R;

import java.util.ArrayList;
import java.util.List;

import app.customtheme.holder.ButtonItemHolder;
import fragment.BaseFragment;

/**
 * The theme creator's button styles: a tap downloads one, or selects it once downloaded.
 */
public class ButtonAdapter extends RecyclerView.Adapter<ButtonItemHolder>
        implements ButtonItemHolder.ButtonItemSelectHandler, ButtonItemHolder.ButtonItemActionListener, ButtonItemHolder.DownloadCallback {
    public final List<ButtonItem> items = new ArrayList<>();
    private final BaseFragment fragment;
    /**
     * Compared by identity in onBindViewHolder, so only this exact instance shows the selected
     * circle.
     */
    public ButtonItem selected;
    /** The holder whose tap waits for the storage permission. */
    public ButtonItemHolder pendingHolder;

    public ButtonAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void selectButton(ButtonItem item) {
        selected = item;
        // Rebinds every row, so the old selection's circle is hidden along with the new one's
        // shown.
        notifyDataSetChanged();
    }

    @Override
    public void onProgress(int progress, ButtonItem item) {
        // The progress goes out as a payload, so the partial bind below can update the bar and the
        // retry view.
        notifyItemChanged(items.indexOf(item), progress);
        // a finished download picks the button
        if (item.getStatus() == 2) {
            selectButton(item);
        }
    }

    @Override
    public ButtonItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_theme_button_item, parent, false);
        // The same adapter fills three holder roles; the fragment is passed on for the holder's
        // own use.
        return new ButtonItemHolder(view, this, this, fragment, this);
    }

    @Override
    public void onBindViewHolder(ButtonItemHolder holder, int position) {
        ButtonItem item = items.get(position);
        holder.buttonItem = item;
        // Status 1 shows the progress layout; the retry layout always starts hidden and only a
        // negative payload reveals it.
        holder.selectedCircle.setVisibility(item == selected ? View.VISIBLE : View.GONE);
        holder.progressLayout.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(ButtonItemHolder holder, int position, List<Object> payloads) {
        // The full bind runs first, then each payload adjusts the bar. A payload of 40 sets the
        // bar to 40 and hides retry. A payload of -1 sets the bar to 0 and shows retry.
        onBindViewHolder(holder, position);
        for (Object payload : payloads) {
            int progress = (Integer) payload;
            ((ProgressBar) holder.progressLayout).setProgress(Math.max(progress, 0));
            holder.retryLayout.setVisibility(progress < 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
