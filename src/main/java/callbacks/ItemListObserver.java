package callbacks;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;

import java.util.List;

import app.home.ThemeHomeFragment;

/**
 * LiveData observer whose kind picks what a new list does to its owner.
 */
public final class ItemListObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ItemListObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Other kinds and a null list are ignored. For kind 5 the owner must be a
        // ThemeHomeFragment and the value a List of Item, or the casts throw.
        if (kind == 5 && value != null) {
            // a tab page's rows
            ThemeHomeFragment fragment = (ThemeHomeFragment) owner;
            // The adapter's list is refilled in place rather than swapped, so the adapter keeps
            // the same list object.
            fragment.adapter.items.clear();
            fragment.adapter.items.addAll((List<Item>) value);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
