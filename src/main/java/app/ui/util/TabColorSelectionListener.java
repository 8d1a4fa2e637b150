/*
 * Restyles a TabLayout's custom tab views as the selection changes. The selected tab's
 * tv_tab_content text takes the first value of the size and color pairs. On unselect, every tab is
 * reset to the second values. TabLayout dispatches unselect for the old tab before select for the
 * new one, so the reset-all pass runs first and the newly selected tab is restyled afterwards.
 */
package app.ui.util;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.red.lightning.R;

import kotlin.Pair;

public class TabColorSelectionListener implements TabLayout.OnTabSelectedListener {
  public final TabLayout tabLayout;
  @NonNull
  public final Pair<Float, Float> sizePair;
  @NonNull
  public final Pair<Integer, Integer> colorPair;

  @Override
  public final void onTabReselected(@NonNull TabLayout.Tab tab) {
      // no-op
  }

  @Override
  public void onTabSelected(@NonNull TabLayout.Tab tab) {
    // Tabs that use the default view are skipped. A custom view is expected to contain
    // tv_tab_content.
    if (tab.getCustomView() == null) {
        return;
    }

    final TextView tvTabContent = tab.getCustomView().findViewById(R.id.tv_tab_content);
    tvTabContent.setTextSize(this.sizePair.getFirst());
    tvTabContent.setTextColor(this.colorPair.getFirst());
    tvTabContent.setTypeface(null, Typeface.BOLD);
  }

  @Override
  public final void onTabUnselected(@Nullable TabLayout.Tab tab) {
      // This walks every tab rather than only the one passed in, so the tab argument itself is
      // never read.
      int count = this.tabLayout.getTabCount();
      for(int i = 0; i < count; ++i) {
          TabLayout.Tab tab1 = this.tabLayout.getTabAt(i);
          if (tab1 != null) {
              if (tab1.getCustomView() != null) {
                  final TextView tvTabContent = tab1.getCustomView().findViewById(R.id.tv_tab_content);
                  tvTabContent.setTextSize(this.sizePair.getSecond());
                  tvTabContent.setTextColor(this.colorPair.getSecond());
                  tvTabContent.setTypeface(null, Typeface.BOLD);
              }
          }
      }
  }

  /**
   * colorPair is (selected, unselected), as returned by TabTextHelper.getTabColorPair.
   */
  public TabColorSelectionListener(TabLayout tabLayout, @NonNull Pair colorPair) {
      super();
      this.tabLayout = tabLayout;
      // The shared pair sizes both states at 14, and bold is set in both states, so in practice
      // only the color changes between states.
      this.sizePair = TabTextHelper.textSizePair;
      this.colorPair = colorPair;
  }
}
