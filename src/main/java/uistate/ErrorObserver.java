package uistate;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class ErrorObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ErrorObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 9 with a non-null value acts, and the owner must then be an Activity or the
        // cast throws.
        if (kind == 9 && value != null) {
            // an error of the detail screen's load or download
            Toast.makeText((Activity) owner, value.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
