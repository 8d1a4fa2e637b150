/*
 * Static helpers that restyle tabs whose custom views carry an indicator view. Selected tabs show
 * the indicator and larger text in the selected color; the others hide it. setTabsClickable turns
 * clicks on or off for every tab view and then reapplies the text colors, using a fixed selected
 * color and the caller's unselected color.
 */
package app.ui.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;

public final class TabLayoutHelper {
    /**
     * 统一调整所有标签的字体颜色
     */
    public static void updateTabTextColors(@NonNull TabLayout tabLayout, @ColorRes int selected, @ColorRes int unselected) {
        // Each custom view must hold both an indicator and android.R.id.text1. For example, the
        // selected tab gets 14sp text and a visible indicator, while the rest get 12sp text and an
        // indicator that is invisible but still takes space.
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View indicator = tab.getCustomView().findViewById(R.id.indicator);
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                if (tab.isSelected()) {
                    // The parameters are color resource ids, so they are resolved through
                    // Resources here rather than used as color ints.
                    textView.setTextColor(tabLayout.getContext().getResources().getColor(selected));
                    textView.setTextSize(14);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(tabLayout.getContext().getResources().getColor(unselected));
                    textView.setTextSize(12);
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public static void updateTabIndicators(@NonNull ThemeCreatorTabLayout themeCreatorTabLayout) {
        int count = themeCreatorTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            ThemeCreatorTabLayout.Tab tab = themeCreatorTabLayout.getTabAt(i);
            // Only the indicator changes here; tab text is left as it is.
            if (tab != null && tab.customView != null) {
                View indicator = tab.customView.findViewById(R.id.indicator);
                if (tab.isSelected()) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 设置所有Tabs是否可点击
     */
    public static void setTabsClickable(TabLayout tabLayout, boolean isClickable, @ColorRes int unselected) {
        if (tabLayout == null) {
            return;
        }

        // A TabLayout's first child is its internal strip, a LinearLayout that holds one view per
        // tab. Turning those views' clickability off blocks taps without changing which tab is
        // selected.
        if (tabLayout.getChildAt(0) == null) {
            return;
        }

        if (tabLayout.getChildAt(0) instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                if (child != null) {
                    child.setClickable((isClickable));
                }
            }
        }

        // Colors are refreshed whatever isClickable is, and the selected color is always
        // download_tab_selected_text_color.
        updateTabTextColors(tabLayout, R.color.download_tab_selected_text_color, unselected);
    }
}
