/*
 * Shows a list of Items in the keyboard's theme panel. ActionItems become action cards with their
 * own icon, background and click listener. Every other item is treated as a KeyboardThemeItem and
 * shown as a theme card. A theme card shows the preview and a selected mark when it is the
 * ThemeManager's current theme, and tapping it calls onThemeClick. Subclasses can replace the
 * theme-card holder and the click behaviour through the two protected hooks.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

import java.util.List;

import cardholder.ThemeCardHolder;
import onlinetheme.OnlineThemeInfo;
import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * A row of the keyboard's theme panel: action cards and theme cards; a tap on a theme applies it.
 */
public class ThemeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Item> items;
    public final LatinIME ime;

    public ThemeRecyclerAdapter(List<Item> items, LatinIME ime) {
        this.items = items;
        this.ime = ime;
    }

    /**
     * A subclass hook; by default theme cards get a ThemeCardHolder.
     */
    protected RecyclerView.ViewHolder createThemeHolder(View view) {
        return new ThemeCardHolder(view);
    }

    /**
     * A subclass hook; by default the tapped theme is applied through the shared ThemeManager.
     */
    protected void onThemeClick(ThemeInfo theme) {
        ThemeManager.ThemeManagerHolder.instance.applyTheme(theme);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an action card and type 1 covers everything else; the type-1 bind casts the
        // item to KeyboardThemeItem.
        return items.get(position) instanceof ActionItem ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new recycler.BaseViewHolder(inflater.inflate(R.layout.theme_action_item, parent, false));
        }
        return createThemeHolder(inflater.inflate(R.layout.theme_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        View view = holder.itemView;
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            // The background field holds a colour resource when colorBackground is true and a
            // drawable resource otherwise.
            if (action.colorBackground) {
                view.setBackgroundColor(view.getContext().getColor(action.background));
            } else {
                view.setBackgroundResource(action.background);
            }
            ((ImageView) view.findViewById(R.id.action_icon)).setImageResource(action.icon);
            view.setOnClickListener(action.listener);
            return;
        }
        ThemeInfo theme = ((KeyboardThemeItem) item).theme;
        ImageView image = view.findViewById(R.id.image_view);
        // Online themes load their preview with Glide, showing img_card_bg until it arrives. Other
        // themes use their own keyboard_preview drawable.
        if (theme instanceof OnlineThemeInfo) {
            Glide.with(view).load(((OnlineThemeInfo) theme).preview).placeholder(R.drawable.img_card_bg).into(image);
        } else {
            Drawable preview = theme.loadDrawable("keyboard_preview");
            image.setImageDrawable(preview);
            Integer color = theme.colors.get("colorKeyboardBackground");
            // The keyboard background colour fills in only when the theme has no preview drawable
            // and defines that colour.
            if (preview == null && color != null) {
                image.setBackgroundColor(color);
            }
        }
        // Identity comparison, so only the same ThemeInfo instance as the current theme shows the
        // mark.
        view.findViewById(R.id.selected).setVisibility(
                ThemeManager.ThemeManagerHolder.instance.currentTheme == theme ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> onThemeClick(theme));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
