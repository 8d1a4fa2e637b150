package com.bralerix.themecreator.tab_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of tabs, each shown by its custom view; one tab at a time is selected.
 */
public class ThemeCreatorTabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * The layout holds the selection, and a tab is selected only when it is this exact object, so
     * at most one is.
     */
    public Tab selectedTab;

    public ThemeCreatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // An out-of-range index gives null instead of throwing.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /**
     * Not static, so each tab reads its own layout's selectedTab; make it with layout.new Tab().
     */
    public final class Tab {
        public View customView;

        public boolean isSelected() {
            return selectedTab == this;
        }
    }
}
