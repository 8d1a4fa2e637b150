package observers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Multiple;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

/**
 * LiveData observer of lists whose kind picks what a new list does to its owner.
 */
public final class ListObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ListObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kinds other than 8 are ignored.
        switch (kind) {
            // The value must be a List of Multiple and replaces the adapter's whole list. The cast
            // is unchecked.
            case 8:
                // the tryout chat's whole list
                ((TryoutKeyboardActivity) owner).listAdapter.setItems((List<Multiple>) value);
                break;
            default:
                break;
        }
    }
}
