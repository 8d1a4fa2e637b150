/*
 * Creates one ThemeHomeFragment per tab, in the order of tabProvider's tabs. The tab's name and
 * key are passed as fragment arguments.
 */
package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomeTabProvider;
import app.home.ThemeHomeFragment;

/**
 * One theme page per home tab; each page gets its tab's name and request key.
 */
public class HomePagerAdapter extends FragmentStateAdapter {
    private final HomeTabProvider tabProvider;

    public HomePagerAdapter(Fragment fragment, HomeTabProvider tabProvider) {
        super(fragment);
        this.tabProvider = tabProvider;
    }

    @Override
    public Fragment createFragment(int position) {
        // Both the count and the page use the same tabs list, so every position handed in by the
        // pager has a tab.
        HomeTabProvider.Tab tab = tabProvider.tabs.get(position);
        Bundle args = new Bundle();
        // Arguments are stored in the Bundle rather than a constructor, so they survive the
        // fragment being recreated.
        args.putString("tab_name", tab.name);
        args.putString("request_api_key", tab.key);
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabProvider.tabs.size();
    }
}
