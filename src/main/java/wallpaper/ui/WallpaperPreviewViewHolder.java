/*
 * Keeps the row's view binding and its onAction callback together, using the binding's root as the
 * item view. The Companion declares no members.
 */
package wallpaper.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import databinding.WallpaperPreviewItemBinding;
import kotlin.jvm.functions.Function0;

/**
 * The wallpaper detail's main row; its action (apply or unlock) runs onAction.
 */
public final class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final WallpaperPreviewItemBinding binding;
    public final Function0<Unit> onAction;

    public WallpaperPreviewViewHolder(WallpaperPreviewItemBinding binding, Function0<Unit> onAction) {
        super(binding.getRoot());
        this.binding = binding;
        this.onAction = onAction;
    }

    public static final class Companion {
    }
}
