/*
 * Returns ThemeDetailActivity's own view model store on each invoke, so view models created
 * through it share the activity's scope.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class SecondaryViewModelStoreProvider implements Function0<ViewModelStore> {
    private final ThemeDetailActivity activity;

    public SecondaryViewModelStoreProvider(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
