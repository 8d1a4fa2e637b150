/*
 * Drives the home screen in EntryActivity against the local test server: the tab bar and paged
 * theme grid, load-more paging, the error and retry state, the apply and preview buttons, and
 * LiveData observers after the view is rebuilt. Each test starts the server, opens the home
 * fragment, waits for asynchronous loads with TestServer.waitUntil, and checks started activities
 * and the last analytics event. tearDown stops the server, so every test must assign server before
 * anything else.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.model.app.Item;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.KeyboardHomeBinding;
import databinding.ThemeHomeBinding;
import pageholder.PreviewHolder;
import testing.Keyboard;
import testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;
    private EntryActivity activity;

    @After
    public void tearDown() {
        // Throws NullPointerException if a test ended before it assigned server.
        server.server.stop();
    }

    private KeyboardHomeFragment openHome() {
        // Also stores the activity so the tests can read the activities it started.
        activity = Robolectric.buildActivity(EntryActivity.class, new Intent(app, EntryActivity.class)).setup().get();
        return (KeyboardHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.entry_container);
    }

    private ThemeHomeFragment firstPage(KeyboardHomeFragment home) {
        // The pager's first page fragment is looked up by its tag "f0" and only exists once the
        // tabs have loaded.
        TestServer.waitUntil(() -> home.getChildFragmentManager().findFragmentByTag("f0") != null);
        ThemeHomeFragment page = (ThemeHomeFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        TestServer.waitUntil(() -> page.adapter.getItemCount() > 0);
        RecyclerView list = ((ThemeHomeBinding) page.binding).recyclerList;
        // A forced measure and layout at 1080x1800 makes the RecyclerView bind its rows; without
        // it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return page;
    }

    private String lastEventItem() {
        // Reads the "item" parameter of the most recently recorded analytics event; it fails if no
        // event was logged.
        return FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1).params.getString("item");
    }

    @Test
    public void homeShowsPreviewTabsAndTwoColumnPagesThatLoadMore() throws Exception {
        server = TestServer.shipped();
        KeyboardHomeFragment home = openHome();
        KeyboardHomeBinding binding = (KeyboardHomeBinding) home.binding;
        assertEquals(app.getPackageName(), binding.KeyboardContainer.packageName);
        // The tabs arrive asynchronously from the server response, so the test polls until both
        // exist.
        TestServer.waitUntil(() -> binding.tabLayout.getTabCount() == 2);
        assertEquals("New", ((TextView) binding.tabLayout.getTabAt(1).getCustomView()).getText().toString());

        ThemeHomeFragment page = firstPage(home);
        // A page starts with the keyboard preview row and a title row and ends with a loading
        // footer while more can be fetched.
        assertTrue(page.adapter.items.get(0) instanceof PreviewItem);
        assertTrue(page.adapter.items.get(1) instanceof TitleItem);
        assertTrue(page.adapter.items.get(page.adapter.getItemCount() - 1) instanceof LoadingItem);
        RecyclerView list = ((ThemeHomeBinding) page.binding).recyclerList;
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // The title row spans both columns and a theme card takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));

        // Position 2 is the first theme card; clicking it opens the detail screen with the item
        // under "key_item" and logs card_click.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("theme01", ((Item) detail.getParcelableExtra("key_item")).key);
        assertEquals("card_click", lastEventItem());

        int firstPageCount = page.adapter.getItemCount();
        // Scrolling onto the footer triggers the next page load; the footer disappears once that
        // load completes.
        list.scrollToPosition(firstPageCount - 1);
        list.scrollBy(0, 10);
        TestServer.waitUntil(() -> !(page.adapter.items.get(page.adapter.getItemCount() - 1) instanceof LoadingItem));
        // The list then holds 26 rows: the two header rows plus 24 others.
        assertEquals(2 + 24, page.adapter.getItemCount());

    }

    @Test
    public void failedLoadShowsErrorAndRetryLoadsAgain() throws Exception {
        server = TestServer.shipped();
        // Nothing listens on port 1 of the loopback address, so the first load fails and shows the
        // error view.
        TestServer.pointAt("http://127.0.0.1:1");
        KeyboardHomeFragment home = openHome();
        View error = home.requireView().findViewById(R.id.statusError);
        TestServer.waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // Retry reloads from the address in effect when it is clicked, so the server is pointed
        // back first.
        TestServer.pointAt(server.url);
        home.requireView().findViewById(R.id.statusRetry).performClick();
        KeyboardHomeBinding binding = (KeyboardHomeBinding) home.binding;
        TestServer.waitUntil(() -> binding.tabLayout.getTabCount() == 2);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void applyAndPreviewRowGoToSetupThenToTryout() throws Exception {
        server = TestServer.shipped();
        // Apply sends the user to keyboard setup and logs apply_click.
        KeyboardHomeFragment home = openHome();
        ((KeyboardHomeBinding) home.binding).applyV.performClick();
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("apply_click", lastEventItem());

        Keyboard.setUp();
        // Position 0 of the first page is the preview row; clicking its keyboard opens the tryout
        // screen with this app's package name.
        PreviewHolder previewRow = (PreviewHolder) ((ThemeHomeBinding) firstPage(home).binding).recyclerList.findViewHolderForAdapterPosition(0);
        previewRow.binding.keyboardContainer.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
        assertEquals("preview_click", lastEventItem());
    }

    @Test
    public void aRebuiltViewIsTheOnlyOneObservingThePage() throws Exception {
        server = TestServer.shipped();
        KeyboardHomeFragment home = openHome();
        // Detaching destroys the fragment's view, and observers tied to that view must go with it,
        // so neither LiveData keeps an observer.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertFalse(home.getViewModel().pageData.hasObservers());
        assertFalse(home.getViewModel().pageState.hasObservers());

        // After reattaching, the new view observes again and the tabs fill once more.
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        KeyboardHomeBinding binding = (KeyboardHomeBinding) home.binding;
        TestServer.waitUntil(() -> binding.tabLayout.getTabCount() == 2);
    }
}
