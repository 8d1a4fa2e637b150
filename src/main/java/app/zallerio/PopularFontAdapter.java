/*
 * Binds a mixed list of action items and font items into one card layout. Action items show their
 * own background and icon and ignore taps. Font items show their preview text on the card
 * background and pass taps to onFontClick. A subclass changes what a tap does by overriding
 * onFontClick; the base downloads the font through CoolFontManager.
 */
package app.zallerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.red.lightning.R;

import java.util.List;

import common.CoolFontManager;

/**
 * The popular fonts row: action cards and font cards; a tap on a font downloads it.
 */
public class PopularFontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given rather than copied, so whoever changes it must notify the adapter.
     */
    public final List<Item> items;

    public PopularFontAdapter(List<Item> items) {
        this.items = items;
    }

    protected void onFontClick(ZalleRioResouce font) {
        CoolFontManager.getInstance().download(font);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type serves every item, so an anonymous holder is enough, with views found by
        // id at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_card_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        TextView text = holder.itemView.findViewById(R.id.font_text);
        ImageView icon = holder.itemView.findViewById(R.id.font_icon);
        if (item instanceof ZalleRioActionItem) {
            ZalleRioActionItem action = (ZalleRioActionItem) item;
            holder.itemView.setBackgroundResource(action.background);
            icon.setImageResource(action.icon);
            icon.setVisibility(View.VISIBLE);
            // Clears the text and click listener that a recycled font card may still carry.
            text.setText(null);
            holder.itemView.setOnClickListener(null);
        } else {
            // Any item that is not an action item is cast to a font item.
            ZalleRioResouce font = ((ZalleRioItem) item).font;
            holder.itemView.setBackgroundResource(R.drawable.img_card_bg);
            // Hides the icon that a recycled action card may have left visible.
            icon.setVisibility(View.GONE);
            text.setText(font.mPreview);
            // The listener captures this font, so a tap goes to the item bound at that time.
            holder.itemView.setOnClickListener(v -> onFontClick(font));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
