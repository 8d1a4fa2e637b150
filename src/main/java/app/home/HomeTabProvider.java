package app.home;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tabs, as the content service lists them: a name and the key of its pages.
 */
public final class HomeTabProvider {
    public static final HomeTabProvider INSTANCE = new HomeTabProvider();
    public final ArrayList<Tab> tabs = new ArrayList<>();

    /**
     * Replaces the tabs in place and keeps the same list object, so holders of it see the change.
     * A null list leaves it empty.
     */
    public void setTabs(List<Tab> list) {
        tabs.clear();
        if (list != null) {
            tabs.addAll(list);
        }
    }

    public static final class Tab {
        public String name;
        public String key;
    }
}
