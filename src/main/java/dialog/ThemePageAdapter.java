/*
 * Adapts a mixed list of items to a RecyclerView: theme page entries show a thumbnail loaded with
 * Glide and report clicks through a callback, while native ad entries are handed to
 * NativeAdViewHolder. Layout resource ids double as view types, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on them. A holder keeps the item last bound
 * to it so a click reports the row currently shown.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import java.util.List;

import adholders.NativeAdViewHolder;

import bindings.ThemePageItemBinding;

import kotlin.jvm.internal.Intrinsics;

import clicks.ClickListenerWrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import transforms.CornerRadiusTransform;
import android.view.LayoutInflater;

public final class ThemePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Item> items;
    public final Function1<ThemePageItem, Unit> onItemClick;

    public ThemePageAdapter(List<? extends Item> items, Function1<? super ThemePageItem, Unit> onItemClick) {
        // The cast keeps the caller's list object rather than a copy, so changes made to it
        // elsewhere change what this adapter reads.
        this.items = (List<Item>) items;
        this.onItemClick = (Function1<ThemePageItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any item that is not a ThemePageItem gets the native ad layout id, so every other Item
     * subtype goes to an ad holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ThemePageItem) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only the theme layout id is built here; every other view type falls through to the
        // native ad holder.
        if (viewType == R.layout.exit_app_apps_item) {
            Function1<ThemePageItem, Unit> onItemClick = this.onItemClick;
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_app_apps_item, parent, false);
            // nameTV is checked before previewIV, and i10 holds whichever was missing for the
            // exception.
            int i10 = R.id.nameTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
            if (textView != null) {
                i10 = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
                if (imageView != null) {
                    // The inflated root must be a RatioFrameLayout for this cast to hold.
                    ThemePageItemBinding themePageItemBinding = new ThemePageItemBinding((RatioFrameLayout) inflate, imageView);
                    return new ThemePageViewHolder(themePageItemBinding, onItemClick);
                }
            }
            String resourceName = inflate.getResources().getResourceName(i10);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return NativeAdViewHolder.companion.from(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = items.get(position);
        // Both type checks must pass; a holder and item of mismatched types leave the holder
        // unchanged.
        if (holder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ThemePageViewHolder themePageViewHolder = (ThemePageViewHolder) holder;
            Intrinsics.checkNotNullParameter(item, "themeItem");
            // Stored so the click handler created in the constructor sends the item bound now, not
            // one from an earlier bind.
            themePageViewHolder.item = (ThemePageItem) item;
            PageItem pageItem = ((ThemePageItem) item).getPageItem();
            // The corner radius is read in pixels from more_apps_item_corner and applied by
            // CornerRadiusTransform to the loaded thumbnail.
            int dimensionPixelSize = themePageViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(themePageViewHolder.itemView.getContext()).load(pageItem.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)).transform(new CornerRadiusTransform(dimensionPixelSize)));
            ImageView imageView = themePageViewHolder.binding.previewIV;
            // Glide's into clears any earlier request on this ImageView, so a recycled row does
            // not show the previous item's image; the placeholder covers the view until loading
            // ends.
            request.into(imageView);
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
             ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    /**
     * Holds the thumbnail binding, the item last bound and the click callback; the click listener
     * is set once here and reads item at click time.
     */
    public static final class ThemePageViewHolder extends RecyclerView.ViewHolder {
        public static final ThemePageViewHolder.Companion companion = new ThemePageViewHolder.Companion();
        public final ThemePageItemBinding binding;
        public ThemePageItem item;
        public final Function1<ThemePageItem, Unit> onClick;

        public ThemePageViewHolder(ThemePageItemBinding binding, Function1<? super ThemePageItem, Unit> onClick) {
            super(binding.rootView);
            this.binding = binding;
            this.onClick = (Function1<ThemePageItem, Unit>) onClick;
            // With a null callback no click listener is set and the row ignores taps.
            if (onClick != null) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // Forwards clicks on the row to the callback with the bound item
                final class ItemClickAction implements Function1<View, Unit> {
                    @Override
                    public Unit invoke(View clicked) {
                        Intrinsics.checkNotNullParameter(clicked, "it");
                        ThemePageItem current = ThemePageViewHolder.this.item;
                        // item is null until the first bind, so a click before then does nothing.
                        if (current != null) {
                            ThemePageViewHolder.this.onClick.invoke(current);
                        }

                        return Unit.INSTANCE;
                    }
                }

                ItemClickAction action = new ItemClickAction();
                view.setOnClickListener(new ClickListenerWrapper(action));
            }
        }

        public static final class Companion {
        }
    }
}
