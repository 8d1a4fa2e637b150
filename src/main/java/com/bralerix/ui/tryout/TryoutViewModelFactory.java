/*
 * Hands TryoutKeyboardActivity's default view model factory to Kotlin code that requests a factory
 * through Function0, on every invoke call.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Gives the tryout screen's view model factory.
 */
public final class TryoutViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final TryoutKeyboardActivity activity;

    public TryoutViewModelFactory(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
