/*
 * Supplies a fixed three-page horizontal preview of one wallpaper. Every page draws the same
 * wallpaper image, loaded through Glide with a smaller thumbnail shown first, plus a scene image
 * chosen by position. Holders are built by hand-written view binding that fails fast when the
 * layout lacks a required view.
 */
package wallpaper.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailItemBinding;

import internal.ResourceUtils;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the wallpaper; a null wallpaper still yields three pages.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // Positions 1 and 2 pick the desktop and lock-screen drawables; position 0 keeps 0.
        int resId = 0;
        if (position == 1) {
            resId = R.drawable.preview_desktop;
        } else if (position == 2) {
            resId = R.drawable.preview_lockscreen;
        }
        Context context = imageHolder.itemView.getContext();
        final RequestBuilder<Drawable> wallpaperPreviewLoader;
        if (wallpaper != null) {
            // The thumbnail request loads the thumb URL alongside the full image and shows it
            // until the full one arrives; the placeholder covers the time before either.
            wallpaperPreviewLoader = Glide.with(context)
                    .load(wallpaper.getContent().getImageUrl())
                    .thumbnail(
                            Glide.with(context).load(wallpaper.getThumbUrl())
                    )
                    .placeholder(R.drawable.promotion_keyboard_placeholder)
                    .centerCrop();
        } else {
            // Without a wallpaper a fallback image from resources is shown, with no placeholder or
            // crop.
            wallpaperPreviewLoader = Glide.with(context).load(ResourceUtils.fallbackImage(context.getResources()));
        }
        wallpaperPreviewLoader
                .into(imageHolder.binding.wallpaperIV);
        Glide.with(context).load(resId)
                .into(imageHolder.binding.sceneIV);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId always names the view about to be looked up, so the exception reports the
        // first one not found; with sceneIV present and wallpaperIV absent it names wallpaperIV.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneView = ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneView != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperView = ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperView != null) {
                WallpaperDetailItemBinding binding = new WallpaperDetailItemBinding((FrameLayout) view, sceneView, wallpaperView);
                return new ImageHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final WallpaperDetailItemBinding binding;

        public ImageHolder(WallpaperDetailItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
