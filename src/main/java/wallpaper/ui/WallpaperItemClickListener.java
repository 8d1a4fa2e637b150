/*
 * Click listener bound to one holder. It reads the holder's adapter position when the tap happens,
 * so recycled or shifted rows still map to the right item.
 */
package wallpaper.ui;

import android.view.View;

import com.bralerix.data.model.WallpaperItem;

import wallpapers.WallpaperViewHolder;

/**
 * A tap on a wallpaper card hands its wallpaper to the adapter's click function.
 */
public final class WallpaperItemClickListener implements View.OnClickListener {
    private final WallpaperPreviewAdapter adapter;
    private final WallpaperViewHolder holder;

    public WallpaperItemClickListener(WallpaperPreviewAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The tap is ignored when the position is -1 (RecyclerView.NO_POSITION, for example while
        // the row is being removed), when there is no callback, or when the item is not a
        // WallpaperItem.
        if (adapter.onWallpaperClick != null && position >= 0 && adapter.items.get(position) instanceof WallpaperItem) {
            adapter.onWallpaperClick.invoke(((WallpaperItem) adapter.items.get(position)).getWallpaper());
        }
    }
}
