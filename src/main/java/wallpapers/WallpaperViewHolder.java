/*
 * Wallpaper card holder: Companion.create inflates more_wallpaper_item, and bind loads the
 * thumbnail URL through Glide into wallpaperThumbIV.
 */
package wallpapers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

/**
 * A wallpaper card: its thumbnail.
 */
public class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public WallpaperViewHolder(View view) {
        super(view);
    }

    public void bind(Wallpaper wallpaper) {
        // Glide.with(itemView) ties the load to that view's lifecycle. Loading into the same
        // ImageView cancels its earlier request, so a recycled card shows the placeholder instead
        // of a stale thumbnail.
        Glide.with(itemView).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder)
                .into((ImageView) itemView.findViewById(R.id.wallpaperThumbIV));
    }

    public static final class Companion {
        public WallpaperViewHolder create(ViewGroup parent) {
            return new WallpaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_wallpaper_item, parent, false));
        }
    }
}
