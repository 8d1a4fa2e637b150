package observers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Multiple;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class ValueObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ValueObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 10: {
                // a new row of the tryout chat
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                // A null value adds nothing and does not scroll.
                if (value != null) {
                    activity.listAdapter.add((Multiple) value);
                    // Scrolls to the last position after the add, so the newest row comes into
                    // view.
                    activity.getBinding().recyclerList.scrollToPosition(activity.listAdapter.getItemCount() - 1);
                }
                break;
            }
            default:
                break;
        }
    }
}
