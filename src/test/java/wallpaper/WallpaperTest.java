/*
 * Tests the wallpaper detail screen: its rows, the set-as dialog that writes to the shadowed
 * WallpaperManager for the lock screen, the home screen or both, the rewarded-ad unlock of a
 * locked wallpaper, and the network-error toast. One test also covers the keyboard preview pager.
 * Server-backed cases first open a detail screen without a wallpaper, wait for its list, and
 * relaunch the screen with an item taken from that list. The singleton AdLoader and the server are
 * both reset after each test.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.google.gson.Gson;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdInstance;
import ads.AdLoader;
import testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TestServer server;

    @After
    public void tearDown() {
        // Clearing the singleton AdLoader keeps one test's ad load requests out of another test's
        // assertions, such as the loadRequests check.
        AdLoader.INSTANCE.clear();
        if (server != null) {
            server.server.stop();
        }
    }

    /** Opens the detail of the server's first (free) wallpaper, from the more-wallpapers list of a detail screen. */
    private WallpaperDetailActivity serverWallpaper(int index) throws Exception {
        server = TestServer.shipped();
        WallpaperDetailActivity start = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        // Positions before 2 are skipped, so the list is ready only once it holds more than two
        // items; index 0 reads position 2 and index 1 reads position 3.
        TestServer.waitUntil(() -> start.adapter.getItemCount() > 2);
        Wallpaper wallpaper = ((WallpaperItem) start.adapter.items.get(2 + index)).getWallpaper();
        // The chosen Wallpaper goes to a fresh detail activity through the companion's newIntent.
        return Robolectric.buildActivity(WallpaperDetailActivity.class,
                WallpaperDetailActivity.companion.newIntent(app, wallpaper)).setup().get();
    }

    private RecyclerView.ViewHolder row(WallpaperDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.wallpaperList);
        // Measuring and laying out at a fixed 1080 by 3000 binds the rows that fit, so
        // findViewHolderForAdapterPosition has holders to return; a row beyond that height would
        // still give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private WallpaperSetAsFragment setAs(WallpaperDetailActivity activity) {
        ((TextView) row(activity, 0).itemView.findViewById(R.id.tvAction)).performClick();
        // Idling runs the pending fragment transaction, so findFragmentByTag can find the set_as
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (WallpaperSetAsFragment) activity.getSupportFragmentManager().findFragmentByTag("set_as");
    }

    private android.graphics.Bitmap wallpaper(int which) {
        // which is FLAG_SYSTEM or FLAG_LOCK; a target that was never set gives null, and the
        // lock-only case relies on this.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(which);
    }

    @Test
    public void detailShowsRowsAndSetsTheImageForEachTarget() throws Exception {
        WallpaperDetailActivity activity = serverWallpaper(0);
        // Six rows are expected once the detail content has loaded.
        TestServer.waitUntil(() -> activity.adapter.getItemCount() == 6);
        View preview = row(activity, 0).itemView;
        assertEquals("@Mia", ((TextView) preview.findViewById(R.id.tvAuthorName)).getText().toString());
        assertEquals(app.getString(R.string.apply), ((TextView) preview.findViewById(R.id.tvAction)).getText().toString());

        WallpaperSetAsFragment fragment = setAs(activity);
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.setAsBothTV).getVisibility());
        fragment.requireView().findViewById(R.id.setAsLockscreenTV).performClick();
        // Setting the image finishes asynchronously and the wallpaper_set toast marks completion;
        // the lock image is expected to be 90 px wide while the home screen stays unset.
        TestServer.waitUntil(() -> app.getString(R.string.wallpaper_set).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(90, wallpaper(WallpaperManager.FLAG_LOCK).getWidth());
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));

        // Resetting the toasts lets the next wait detect a new toast instead of the one already
        // shown.
        ShadowToast.reset();
        setAs(activity).requireView().findViewById(R.id.setAsWallpaperTV).performClick();
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void noWallpaperSetsTheBundledImageOnBothAndKeyOnlyOneIsLoadedFirst() throws Exception {
        WallpaperDetailActivity local = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        // Opened with no wallpaper, the screen shows its bundled image with an empty author, and
        // setting both targets gives each the 36 px wide bundled image.
        assertEquals("", ((TextView) row(local, 0).itemView.findViewById(R.id.tvAuthorName)).getText().toString());
        setAs(local).requireView().findViewById(R.id.setAsBothTV).performClick();
        TestServer.waitUntil(() -> app.getString(R.string.wallpaper_set).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(36, wallpaper(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(36, wallpaper(WallpaperManager.FLAG_LOCK).getWidth());

        server = TestServer.shipped();
        // A wallpaper that has only a key must have its details fetched from the server first; the
        // result is expected to have the 90 px width of the served image.
        Wallpaper keyOnly = new Gson().fromJson("{\"key\":\"w03\"}", Wallpaper.class);
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class,
                WallpaperDetailActivity.companion.newIntent(app, keyOnly)).setup().get();
        ShadowToast.reset();
        setAs(activity).requireView().findViewById(R.id.setAsWallpaperTV).performClick();
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(90, wallpaper(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void lockedWallpaperIsUnlockedByTheRewardedAd() throws Exception {
        WallpaperDetailActivity activity = serverWallpaper(1);
        View preview = row(activity, 0).itemView;
        assertEquals(app.getString(R.string.unlock), ((TextView) preview.findViewById(R.id.tvAction)).getText().toString());
        // Pressing unlock on a locked wallpaper is expected to set rewardRequested, request the
        // general_rewarded slot from AdLoader and show the loading view while no ad is filled.
        preview.findViewById(R.id.tvAction).performClick();
        assertTrue(activity.getDetailViewModel().rewardRequested);
        assertEquals(Boolean.TRUE, activity.getAdViewModel().loading.getValue());
        assertTrue(AdLoader.INSTANCE.loadRequests.contains("general_rewarded"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adLoading).getVisibility());

        // Once the slot is filled, the screen is expected to show the ad right away and hide the
        // loading view. grantReward only fires for an ad that was shown, and the set-as dialog
        // opens after the looper runs.
        AdInstance rewarded = AdLoader.INSTANCE.fill("general_rewarded");
        assertTrue(rewarded.shown);
        assertEquals(View.GONE, activity.findViewById(R.id.adLoading).getVisibility());
        rewarded.grantReward();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("set_as"));
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorToast() {
        // Pointing at port 1 before launch makes the screen's first request fail to connect.
        TestServer.pointAt("http://127.0.0.1:1");
        Robolectric.buildActivity(WallpaperDetailActivity.class).setup();
        String message = app.getString(R.string.connection_error_network);
        TestServer.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void previewPagerGivesWhatsAppTelegramAndAllPages() {
        KeyboardTryActivity activity = Robolectric.buildActivity(KeyboardTryActivity.class).setup().get();
        String[] titles = {app.getString(R.string.whatsapp), app.getString(R.string.telegram), app.getString(R.string.all)};
        for (int position = 0; position < 3; position++) {
            // instantiateItem is called directly with a throwaway FrameLayout parent, so pages are
            // built without a ViewPager layout pass; positions 0 to 2 map in order to the three
            // titles.
            View page = (View) activity.pager.getAdapter().instantiateItem(new FrameLayout(activity), position);
            assertEquals(titles[position], ((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        }
    }
}
