package app.home;

import com.google.android.material.appbar.AppBarLayout;

import databinding.KeyboardHomeBinding;

/**
 * Follows the home app bar: the tab strip takes the expanded background while the bar is open and
 * the neon colour once it is collapsed.
 */
public final class HomePageChangeCallback implements AppBarLayout.OnOffsetChangedListener {
    private final KeyboardHomeFragment fragment;

    public HomePageChangeCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapsed (1) once scrolled the whole range, e.g. offset -300 with range 300; otherwise
        // expanded (0).
        int state = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? 1 : 0;
        // Only a change of state restyles the tabs; a null binding means the view is gone.
        if (state == fragment.appBarState || fragment.binding == null) {
            return;
        }
        fragment.appBarState = state;
        KeyboardHomeBinding binding = (KeyboardHomeBinding) fragment.binding;
        if (state == 1) {
            binding.tabLayout.setBackgroundColor(fragment.neonColor);
        } else {
            binding.tabLayout.setBackground(fragment.expandedTabBackground);
        }
    }
}
