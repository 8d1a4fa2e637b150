package com.chartboost.sdk.impl;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.HomeTabProvider;
import app.home.KeyboardHomeFragment;
import app.ui.util.TabTextHelper;

/**
 * Gives each home tab its title view.
 */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public v3_2(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setCustomView(TabTextHelper.createTabView(fragment.requireContext(), HomeTabProvider.INSTANCE.tabs.get(position).name));
    }
}
