package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The home view model's owner: the fragment itself, so the model outlives a rebuilt view.
 */
public final class KeyboardHomeFragmentOwner implements Function0<ViewModelStoreOwner> {
    private final KeyboardHomeFragment fragment;

    public KeyboardHomeFragmentOwner(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment, so models live in its store rather than its view's.
     */
    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
