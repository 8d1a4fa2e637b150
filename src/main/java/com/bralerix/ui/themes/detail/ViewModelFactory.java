/*
 * Gives ThemeDetailActivity's default view model factory to Kotlin code that asks for one through
 * Function0, on every invoke.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public ViewModelFactory(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
