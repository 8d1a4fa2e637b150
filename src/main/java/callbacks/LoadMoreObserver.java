package callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.home.ThemeHomeFragment;
import state.LoadState;

/**
 * LiveData observer whose kind picks what a new state does to its owner.
 */
public final class LoadMoreObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public LoadMoreObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only ERROR acts, and only for kind 6. For that kind the owner must be a
        // ThemeHomeFragment that is attached, because requireContext throws otherwise.
        if (kind == 6 && value == LoadState.ERROR) {
            // a next page failed; scrolling on tries again
            ThemeHomeFragment fragment = (ThemeHomeFragment) owner;
            Toast.makeText(fragment.requireContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
