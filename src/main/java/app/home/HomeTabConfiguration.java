/*
 * Sets a custom title view on each home tab. The title is the name at the same position in
 * HomeTabProvider.INSTANCE's tabs, so that list must line up with the pager's pages.
 */
package app.home;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.util.TabTextHelper;

/**
 * Gives each home tab its title view.
 */
public final class HomeTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public HomeTabConfiguration(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this once for each position as it builds the tabs.
        tab.setCustomView(TabTextHelper.createTabView(fragment.requireContext(), HomeTabProvider.INSTANCE.tabs.get(position).name));
    }
}
