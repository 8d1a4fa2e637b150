package callbacks;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import databinding.ThemeHomeBinding;
import state.LoadState;

/**
 * LiveData observer whose kind picks what a new state does to its owner.
 */
public final class StateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public StateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Any value other than LOADING or ERROR, null included, hides both views. The owner must
        // be a ThemeHomeFragment whose binding is a ThemeHomeBinding.
        if (kind == 5) {
            // a tab page's first load: loading, error with retry, or the list
            ThemeHomeBinding binding = (ThemeHomeBinding) ((ThemeHomeFragment) owner).binding;
            binding.statusPage.setLoadingVisible(value == LoadState.LOADING);
            binding.statusPage.setErrorVisible(value == LoadState.ERROR);
        }
    }
}
