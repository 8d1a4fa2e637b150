/*
 * Supplies the view model store of whatever owner the wrapped supplier returns when called.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class KeyboardHomeViewModelStore implements Function0<ViewModelStore> {
    private final Function0<? extends ViewModelStoreOwner> owner;

    public KeyboardHomeViewModelStore(Function0<? extends ViewModelStoreOwner> owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        // The owner is looked up on every call, so no store is kept here.
        return owner.invoke().getViewModelStore();
    }
}
