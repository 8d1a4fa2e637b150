/*
 * Shows store theme thumbnails from items, each with its name and a Glide-loaded preview. Tapping
 * a thumbnail opens ThemeDetailActivity for that theme. The held context both inflates the rows
 * and starts the activity.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.Item;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

import java.util.ArrayList;

/**
 * Theme thumbnails of the store grid, each loaded with Glide; a tap opens the theme's detail.
 */
public class ThemeThumbAdapter extends RecyclerView.Adapter<ThemeThumbAdapter.ThumbHolder> {
    public final ArrayList<SingleCategoryThemeThumb> items = new ArrayList<>();
    /**
     * Used to start ThemeDetailActivity, so it must be able to launch activities.
     */
    private final Context context;

    public ThemeThumbAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(context).inflate(R.layout.theme_thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        SingleCategoryThemeThumb thumb = items.get(position);
        holder.nameView.setText(thumb.name);
        // The item is rebuilt from the thumb's key, package name and name. The position is read
        // when the tap happens, so it reflects the row's place at that moment.
        holder.itemView.setOnClickListener(v -> context.startActivity(ThemeDetailActivity.intentFactory.createItemIntent(
                context, new Item(thumb.key, thumb.pkgName, thumb.name), "store", "", holder.getAdapterPosition(), "")));
        // promotion_theme_placeholder shows until the preview loads.
        Glide.with(holder.itemView).load(thumb.preview).placeholder(R.drawable.promotion_theme_placeholder).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the picture and name views once per holder, so binding does no further searches.
     */
    public static final class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;

        public ThumbHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.thumbIV);
            nameView = view.findViewById(R.id.nameTV);
        }
    }
}
