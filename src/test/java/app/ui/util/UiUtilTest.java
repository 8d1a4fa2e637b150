/*
 * Exercises small UI helpers under Robolectric: notification building with its fallback title,
 * sharing text through a chooser, status bar colours, and tab text colours and indicators for
 * TabLayout and ThemeCreatorTabLayout. Each test builds a fresh AppCompatActivity and reads the
 * views, intents and notifications the helper left behind.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiUtilTest {

    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void notificationKeepsCallerTitleAndFallsBackOnlyWithoutTitleAndText() {
        AppCompatActivity activity = activity();
        String appName = activity.getString(R.string.app_name);

        NotificationFactory full = new NotificationFactory();
        full.title = "Downloading";
        full.text = "42%";
        Notification n = full.buildNotification(activity);
        assertEquals("Downloading", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("42%", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon is always the ic_notif drawable.
        assertEquals(R.drawable.ic_notif, n.getSmallIcon().getResId());

        NotificationFactory titleOnly = new NotificationFactory();
        titleOnly.title = "Theme ready";
        assertEquals("Theme ready", titleOnly.buildNotification(activity).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Notification empty = new NotificationFactory().buildNotification(activity);
        assertEquals(appName + " is running", empty.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void shareTextStartsChooserWithStoreLink() {
        AppCompatActivity activity = activity();
        ShareHelper.shareText(activity, "Try this");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Try this https://play.google.com/store/apps/details?id=com.ikeyboard.theme.red.lightning",
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.finish();
        // Once the activity is finishing, sharing starts nothing.
        ShareHelper.shareText(activity, "again");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void statusBarTakesTheGivenColour() {
        Activity activity = activity();
        StatusBarHelper.setImmersiveBarColor(activity, Color.RED);
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        // The default colour is the app's status_bar colour resource.
        StatusBarHelper.applyDefaultBarColor(activity);
        assertEquals(ContextCompat.getColor(activity, R.color.status_bar), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void selectionSwitchesTabTextColours() {
        AppCompatActivity activity = activity();
        TabLayout tabLayout = new TabLayout(activity);
        activity.setContentView(tabLayout);
        tabLayout.addTab(tabLayout.newTab().setCustomView(TabTextHelper.createTabView(activity, "Hot")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(TabTextHelper.createTabView(activity, "New")));
        tabLayout.addOnTabSelectedListener(new TabColorSelectionListener(tabLayout, TabTextHelper.getTabColorPair()));

        // Selecting the second tab makes the listener recolour both tabs: selected for it, normal
        // for the first.
        tabLayout.getTabAt(1).select();

        int selected = ContextCompat.getColor(activity, R.color.tab_text_selected_color);
        int normal = ContextCompat.getColor(activity, R.color.tab_text_normal_color);
        TextView first = (TextView) tabLayout.getTabAt(0).getCustomView();
        TextView second = (TextView) tabLayout.getTabAt(1).getCustomView();
        assertEquals(selected, second.getCurrentTextColor());
        assertEquals(normal, first.getCurrentTextColor());
        assertEquals("New", second.getText().toString());
        // Dividing the size in pixels by scaledDensity gives the size in sp: 14.
        assertEquals(14f, second.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    /**
     * Builds a tab view with a text1 label and an indicator view, the ids the tab helper looks up.
     */
    private View indicatorTab(AppCompatActivity activity) {
        LinearLayout view = new LinearLayout(activity);
        TextView text = new TextView(activity);
        text.setId(android.R.id.text1);
        View indicator = new View(activity);
        indicator.setId(R.id.indicator);
        view.addView(text);
        view.addView(indicator);
        return view;
    }

    @Test
    public void tabHelperStylesSelectedTabAndIndicators() {
        AppCompatActivity activity = activity();
        TabLayout tabLayout = new TabLayout(activity);
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab(activity)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab(activity)));
        tabLayout.getTabAt(0).select();

        // After the call the selected tab takes the download selected-text colour and the only
        // visible indicator, and tab views no longer take clicks.
        TabLayoutHelper.setTabsClickable(tabLayout, false, R.color.tab_text_normal_color);

        View selected = tabLayout.getTabAt(0).getCustomView();
        View other = tabLayout.getTabAt(1).getCustomView();
        TextView selectedText = selected.findViewById(android.R.id.text1);
        assertEquals(ContextCompat.getColor(activity, R.color.download_tab_selected_text_color), selectedText.getCurrentTextColor());
        assertEquals(View.VISIBLE, selected.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.indicator).getVisibility());
        // The TabLayout's first child is its tab strip, a LinearLayout whose child 1 is the second
        // tab's view.
        assertEquals(false, ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1).isClickable());

        ThemeCreatorTabLayout creatorTabs = new ThemeCreatorTabLayout(activity, null);
        ThemeCreatorTabLayout.Tab a = creatorTabs.new Tab();
        ThemeCreatorTabLayout.Tab b = creatorTabs.new Tab();
        a.customView = indicatorTab(activity);
        b.customView = indicatorTab(activity);
        creatorTabs.tabs.add(a);
        creatorTabs.tabs.add(b);
        creatorTabs.selectedTab = b;
        // Tabs are added to the list and selected directly, so only the indicator update runs; it
        // shows b's indicator and hides a's.
        TabLayoutHelper.updateTabIndicators(creatorTabs);
        assertEquals(View.INVISIBLE, a.customView.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.VISIBLE, b.customView.findViewById(R.id.indicator).getVisibility());
    }
}
