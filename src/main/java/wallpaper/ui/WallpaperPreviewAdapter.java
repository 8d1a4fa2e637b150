/*
 * Backs a mixed list of wallpaper previews, titles, native ads, loading rows and wallpaper tiles,
 * all held as Item objects in items. getItemViewType maps each item class to a layout resource ID,
 * and onCreateViewHolder switches on the same IDs to build the matching holder, so the two must
 * change together. onBindViewHolder binds a row only when holder and item types agree. The preview
 * row nests a WallpaperDetailAdapter and has an action button that runs retryCallback.
 */
package wallpaper.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import clicks.DetailClickListener;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import java.util.ArrayList;

import kotlin.Unit;

import databinding.WallpaperPreviewItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.PlaceholderViewHolder;
import viewholder.TitleViewHolder;

import wallpapers.WallpaperViewHolder;
import android.view.LayoutInflater;

public final class WallpaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers fill and change this list directly; nothing here calls notify, so the owner must do
     * so after edits.
     */
    public final ArrayList items = new ArrayList<Item>();
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
    /**
     * Read each time a preview row's action fires, not when the holder is made, so it can be set
     * or replaced later; null makes the action do nothing.
     */
    public Function0<Unit> retryCallback;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case R.layout.loading_item:
                viewHolder = LoadingViewHolder.Companion.create(parent);
                break;
            case R.layout.native_ad_item:
                viewHolder = NativeAdViewHolder.Companion.create(parent);
                break;
            case R.layout.more_wallpaper_item:
                WallpaperViewHolder holder = WallpaperViewHolder.Companion.create(parent);
                // Each tile holder gets its own click listener built from this adapter and that
                // holder.
                holder.itemView.setOnClickListener(new WallpaperItemClickListener(this, holder));
                viewHolder = holder;
                break;
            case R.layout.title_item:
                viewHolder = TitleViewHolder.Companion.create(parent);
                break;
            case R.layout.wallpaper_preivew_item: {
                WallpaperPreviewViewHolder.Companion companion = WallpaperPreviewViewHolder.Companion;
                // onAction goes to WallpaperPreviewViewHolder and returns Unit to satisfy the
                // Kotlin function type.
                Function0<Unit> onAction = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (retryCallback != null) {
                            retryCallback.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                };
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_preivew_item, parent, false);
                // missingId tracks the next view looked up, so the exception names the first of
                // previewRV, tvAction and tvAuthorName that is absent.
                int missingId = R.id.previewRV;
                HorizontalRecyclerView previewList = ViewBindings.findChildViewById(view, R.id.previewRV);
                if (previewList != null) {
                    missingId = R.id.tvAction;
                    AppCompatTextView actionView = ViewBindings.findChildViewById(view, R.id.tvAction);
                    if (actionView != null) {
                        missingId = R.id.tvAuthorName;
                        AppCompatTextView authorView = ViewBindings.findChildViewById(view, R.id.tvAuthorName);
                        if (authorView != null) {
                            WallpaperPreviewItemBinding binding = new WallpaperPreviewItemBinding((ConstraintLayout) view,
                                    previewList, actionView, authorView);
                            viewHolder = new WallpaperPreviewViewHolder(binding, onAction);
                            break;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Unknown view types, including ad_placeholder_item returned for unrecognised
                // items, get a placeholder holder.
                viewHolder = PlaceholderViewHolder.Companion.create(parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = (Item) items.get(position);
        // Each branch needs both holder and item to match; a mismatched pair, or a loading or
        // placeholder row, is left unbound.
        if (holder instanceof WallpaperPreviewViewHolder
                && item instanceof WallpaperPreviewItem) {
            WallpaperPreviewViewHolder previewHolder = (WallpaperPreviewViewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
            Context context = previewHolder.binding.rootView.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // A new detail adapter is made on every bind, so a recycled row shows the newly bound
            // wallpaper's pages.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView previewList = previewHolder.binding.previewRV;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the three pages scroll sideways.
            previewList.setLayoutManager(new LinearLayoutManager(context, 0, false));
            previewList.setAdapter(detailAdapter);
            previewList.setHasFixedSize(true);
            TextView authorView = previewHolder.binding.tvAuthorName;
            boolean hasAuthorName = false;
            if (wallpaper != null) {
                Author author = wallpaper.getAuthor();
                if (author != null) {
                    String name = author.getName();
                    if (name != null && name.length() > 0) {
                        hasAuthorName = true;
                    }
                }
            }
            // The empty string clears any name left from a recycled row; an author named x shows
            // as "@x", while a null wallpaper, author or name shows nothing.
            authorView.setText(hasAuthorName ? "@" + wallpaper.getAuthor().getName() : "");
            previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock
                    : R.string.apply));
            previewHolder.binding.tvAction.setOnClickListener(new DetailClickListener(previewHolder, 6));
        } else if (holder instanceof NativeAdViewHolder
                && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem
                && holder instanceof WallpaperViewHolder) {
            ((WallpaperViewHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem
                && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The class checks run in this order, and any other Item falls through to the ad
        // placeholder layout.
        Item item = (Item) items.get(position);
        if (item instanceof WallpaperPreviewItem) {
            return R.layout.wallpaper_preivew_item;
        } else if (item instanceof TitleItem) {
            return R.layout.title_item;
        } else if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        } else if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        } else if (item instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        }
        return R.layout.ad_placeholder_item;
    }
}
