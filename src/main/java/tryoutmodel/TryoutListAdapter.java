/*
 * RecyclerView adapter over the public items list. setItems replaces the whole list and add
 * appends one row. Each row shows a TryoutKeyboardTitle's title, or empty text for any other item.
 */
package tryoutmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.red.lightning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tryout chat list.
 */
public class TryoutListAdapter extends RecyclerView.Adapter<TryoutListAdapter.TitleHolder> {
    public final ArrayList<Multiple> items = new ArrayList<>();

    /**
     * A null list leaves the adapter with no rows; the whole list is redrawn because no per-row
     * diff is computed.
     */
    public void setItems(List<Multiple> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void add(Multiple item) {
        items.add(item);
        // Only the new last row is announced: after a fourth item is added, the inserted position
        // is 4 - 1 = 3.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tryout_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        Multiple item = items.get(position);
        holder.titleView.setText(item instanceof TryoutKeyboardTitle ? ((TryoutKeyboardTitle) item).title : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        TitleHolder(View view) {
            super(view);
            // The title goes into the view with id timeTV inside the tryout_title_item layout.
            titleView = view.findViewById(R.id.timeTV);
        }
    }
}
