package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * A tab page's view model's owner: the fragment itself, so the model outlives a rebuilt view.
 */
public final class ThemeHomeOwner implements Function0<ViewModelStoreOwner> {
    private final ThemeHomeFragment fragment;

    public ThemeHomeOwner(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment, so the page's model outlives a rebuilt view.
     */
    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
