/*
 * Binds one theme card in a list. bind stores the item and loads its thumbnail with Glide, showing
 * a placeholder until the image arrives. The click listener is set once in the constructor and
 * passes whichever item was bound last to the click function.
 */
package pageholder;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

import databinding.ThemePageItemBinding;
import kotlin.jvm.functions.Function1;

/**
 * A theme card: its thumbnail; a tap hands the card to the click function.
 */
public class ThemePageHolder extends RecyclerView.ViewHolder {
    public final ThemePageItemBinding binding;
    public ThemePageItem item;

    public ThemePageHolder(ThemePageItemBinding binding, Function1 onClick) {
        super(binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(v -> {
            // A tap before the first bind finds no item and does nothing.
            if (item != null) {
                onClick.invoke(item);
            }
        });
    }

    public void bind(ThemePageItem item) {
        this.item = item;
        Glide.with(itemView).load(item.getPageItem().getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)
                .into(binding.previewIV);
    }
}
