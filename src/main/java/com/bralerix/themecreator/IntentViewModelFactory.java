package com.bralerix.themecreator;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes a screen's view model from its intent; kind 1 is the DIY save screen's.
 */
public final class IntentViewModelFactory implements ViewModelProvider.Factory {
    private final Intent intent;
    private final int kind;

    public IntentViewModelFactory(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only kind picks the model; modelClass is not consulted, and any kind other than 1
        // throws.
        if (kind == 1) {
            return (T) new DiyThemeSaveViewModel(intent);
        }
        throw new IllegalArgumentException("no view model of kind " + kind);
    }
}
