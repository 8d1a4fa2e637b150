package entry;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/**
 * A shortcut of the keyboard's strip, bound to its button view.
 */
public abstract class BaseEntry {
    public final int type;
    public Views views;

    public BaseEntry(int type) {
        this.type = type;
    }

    /** Binds the entry to its button view. */
    public final void attach(View view, EntryModel model) {
        // views is set before bindEntry, so subclasses can use it there.
        views = new Views(view);
        bindEntry(model);
    }

    public abstract void bindEntry(EntryModel entry);

    public void onRelease() {
    }

    /** A view of the entry, and lookup of the views inside it. */
    public static final class Views {
        public final View view;

        public Views(View view) {
            this.view = view;
        }

        public Views find(int id) {
            // Always wraps the result, so with no view of that id the wrapped view is null.
            return new Views(view.findViewById(id));
        }
    }
}
