/*
 * Backs a RecyclerView that mixes a keyboard preview, titles, loading rows, native ads and theme
 * pages held in one items list. getItemViewType returns a layout resource id for each item's
 * class, onCreateViewHolder switches on the same ids to build a matching holder, and
 * onBindViewHolder binds only when holder and item types agree. Preview taps are forwarded to the
 * KeyboardHomeFragment found above the row's view, and theme page taps go to itemClickListener.
 */
package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.PreviewItem;

import java.util.ArrayList;

import app.home.KeyboardHomeFragment;

import viewholder.AdPlaceholderHolder;
import viewholder.LoadingHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleHolder;

import kotlin.Unit;

import databinding.PreviewKeyboardItemBinding;
import databinding.ThemePageItemBinding;

import pageholder.PreviewHolder;
import pageholder.ThemePageHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at click time rather than when the holder is created, so a listener set or replaced
     * later still receives taps; while it is null, taps do nothing.
     */
    public Function1<? super ThemePageItem, Unit> itemClickListener;

    /**
     * Exposed and changed directly; nothing here calls the notify methods, so whoever edits the
     * list has to tell the adapter.
     */
    public final ArrayList<Item> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holder and item must both be of the expected class; loading and placeholder rows, or a
        // holder paired with an item of another class, fall through without binding.
        final Item item = this.items.get(position);
        if ((viewHolder instanceof PreviewHolder) && (item instanceof PreviewItem)) {
            // Taps on the preview (false) and its apply button (true) do what the home screen's
            // preview tap and apply button do.
            class PreviewClick extends Lambda implements Function1 {

                PreviewClick() {
                    super(1);
                }

                @Override
                public final Object invoke(final Object obj) {
                    // Finds the fragment that hosts this row's view and then its parent; the tap
                    // is dropped unless that parent is a KeyboardHomeFragment.
                    Fragment home = FragmentManager.findFragment(viewHolder.itemView).getParentFragment();
                    if (home instanceof KeyboardHomeFragment) {
                        KeyboardHomeFragment.onPreviewClick((KeyboardHomeFragment) home, (Boolean) obj);
                    }
                    return Unit.INSTANCE;
                }
            }

            // A new handler is created on every bind and captures this holder, so the listeners
            // set below refer to the row being bound.
            PreviewClick previewClick = new PreviewClick();

            PreviewHolder previewHolder = (PreviewHolder) viewHolder;
            PreviewItem previewItem = (PreviewItem) item;

            if (previewItem != null) {
                // Sets the package name the preview shows, attaches both listeners, then refreshes
                // the container.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewHolder.binding.keyboardContainer.setOnClickListener(view -> previewClick.invoke(false));
                previewHolder.binding.applyV.setOnClickListener(view -> previewClick.invoke(true));
                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if ((viewHolder instanceof TitleHolder) && (item instanceof TitleItem)) {
            ((TitleHolder) viewHolder).bind((TitleItem) item);
        } else if ((viewHolder instanceof ThemePageHolder) && (item instanceof ThemePageItem)) {
            ((ThemePageHolder) viewHolder).bind((ThemePageItem) item);
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is the layout id returned by getItemViewType, so each case here has to match an
        // id returned there.
        switch (viewType) {
            case R.layout.preview_keyboard_item: {
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                PreviewKeyboardItemBinding inflate = PreviewKeyboardItemBinding.inflate(layoutInflater, viewGroup, false);

                viewHolder = new PreviewHolder(inflate);
                break;
            }
            case R.layout.title_item:
                viewHolder = TitleHolder.Companion.create(viewGroup);
                break;
            case R.layout.loading_item:
                viewHolder = LoadingHolder.Companion.create(viewGroup);
                break;
            case R.layout.native_ad_item:
                viewHolder = NativeAdViewHolder.Companion.create(viewGroup);
                break;
            // Theme pages get a holder whose click handler passes the clicked ThemePageItem to
            // itemClickListener.
            case R.layout.more_apps_item_no_title: {
                class ThemePageClick extends Lambda implements Function1 {

                    ThemePageClick() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(final Object obj) {
                        final ThemePageItem themePageItem = (ThemePageItem) obj;
                        Function1<? super ThemePageItem, Unit> listener = itemClickListener;
                        if (listener != null) {
                            listener.invoke(themePageItem);
                        }

                        return Unit.INSTANCE;
                    }
                }

                ThemePageClick themePageClick = new ThemePageClick();
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                ThemePageItemBinding inflate = ThemePageItemBinding.inflate(layoutInflater, viewGroup, false);

                viewHolder = new ThemePageHolder(inflate, themePageClick);
                break;
            }
            // ad_placeholder_item and any unknown id both land here and get an
            // AdPlaceholderHolder.
            default:
                viewHolder = AdPlaceholderHolder.Companion.create(viewGroup);
                break;
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Item item = this.items.get(position);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        } else if (item instanceof TitleItem) {
            return R.layout.title_item;
        } else if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        // An item of any other class maps to the placeholder layout, which onCreateViewHolder
        // builds in its default branch.
        return (item instanceof ThemePageItem) ? R.layout.more_apps_item_no_title : R.layout.ad_placeholder_item;
    }
}
