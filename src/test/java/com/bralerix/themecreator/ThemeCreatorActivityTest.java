/*
 * Exercises the theme creator end to end against a local TestServer that serves the background,
 * button and effect lists and their files. openFromHome reaches the creator through the home
 * screen's DIY button and waits until the three adapters hold 5, 2 and 2 items. row switches to a
 * tab and lays its list out so that view holders exist. The tests cover picking a downloaded
 * picture with blur and opacity, a button and an effect, followed by save, reward and apply. They
 * also cover a picture chosen through the system picker, retrying a failed effect download, and
 * the toast shown when the server can't be reached.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.model.DiyItem;
import com.bralerix.ui.entry.EntryActivity;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ads.AdInstance;
import ads.AdLoader;
import app.customtheme.holder.BlurSeekBarController;
import app.network.DiyImageSource;
import customtheme.CustomThemeInfo;
import testing.Keyboard;
import testing.TestServer;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeCreatorActivityTest {
    /**
     * Each test starts it with TestServer.shipped(), and tearDown stops its inner server
     * afterwards.
     */
    private TestServer server;

    @After
    public void tearDown() {
        AdLoader.INSTANCE.clear();
        server.server.stop();
    }

    /** The home screen's DIY button, tapped as a user would, opens the creator. */
    private ThemeCreatorActivity openFromHome() throws Exception {
        EntryActivity home = Robolectric.buildActivity(EntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class)).setup().get();
        home.findViewById(R.id.diyFloatAction).performClick();
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The lists load in the background, so this polls until all three adapters hold the counts
        // the shipped data gives.
        TestServer.waitUntil(() -> creator.backgroundAdapter.getItemCount() == 5 && creator.buttonAdapter.getItemCount() == 2
                && creator.effectAdapter.getItemCount() == 2);
        return creator;
    }

    /** A row of a tab, once the user is on that tab. */
    private static View row(ThemeCreatorActivity creator, int tab, int position) {
        // Clicking the tab's custom view switches tabs the way a user would, so the fragment for
        // that tab has a view to return.
        creator.binding.tabLayout.getTabAt(tab).customView.performClick();
        RecyclerView list = (RecyclerView) creator.tabs[tab].requireView();
        // A RecyclerView binds no holders until it is measured and laid out; the fixed 1080 by
        // 4000 size lets the rows used here be bound, so the holder lookup can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void picksAreSavedUnlockedAndAppliedAsTheKeyboardTheme() throws Exception {
        server = TestServer.shipped();
        ThemeCreatorActivity creator = openFromHome();
        // Item 3 is a downloadable picture; clicking it starts the download, and pb_Loading stays
        // visible until selected becomes this item.
        DiyItem picture = (DiyItem) creator.backgroundAdapter.items.get(3);
        row(creator, 0, 3).performClick();
        assertEquals(View.VISIBLE, row(creator, 0, 3).findViewById(R.id.pb_Loading).getVisibility());
        TestServer.waitUntil(() -> creator.backgroundAdapter.selected == picture);
        assertEquals(View.VISIBLE, row(creator, 0, 3).findViewById(R.id.selected).getVisibility());
        ImageView background = creator.findViewById(R.id.preview_background);
        Drawable sharp = background.getDrawable();
        BlurSeekBarController blur = creator.previewHolder.blurPanel;
        // The start, progress and stop calls replay a drag, and a new drawable after stop shows
        // the blur is applied once tracking ends; progress 20 is later stored as blur 6.
        blur.onStartTrackingTouch(blur.seekBar);
        blur.seekBar.setProgress(20);
        blur.onStopTrackingTouch(blur.seekBar);
        assertNotSame(sharp, background.getDrawable());
        // An opacity of 102 out of 255 becomes a view alpha of 0.4, since 102 / 255 = 0.4.
        creator.previewHolder.opacityPanel.seekBar.setProgress(102);
        assertEquals(0.4f, background.getAlpha(), 0.001);

        row(creator, 1, 0).findViewById(R.id.view_custom_theme_button_item_button).performClick();
        TestServer.waitUntil(() -> creator.buttonAdapter.selected != null);
        row(creator, 2, 1).performClick();
        TestServer.waitUntil(() -> creator.theme.buttonEffect != null);
        assertEquals(View.VISIBLE, row(creator, 2, 1).findViewById(R.id.iv_be_item_selected_circle).getVisibility());
        // Hiding the keyboard makes key_q INVISIBLE rather than GONE, so the key still takes its
        // space in the layout.
        creator.findViewById(R.id.button_effect_hide_keyboard).performClick();
        assertEquals(View.INVISIBLE, creator.findViewById(R.id.key_q).getVisibility());

        creator.findViewById(R.id.tvSave).performClick();
        // The rewarded ad is filled before the save screen opens, so one unlock tap is enough
        // before the reward is granted.
        AdInstance rewarded = AdLoader.INSTANCE.fill("general_rewarded");
        DiyThemeSaveActivity save = Robolectric.buildActivity(DiyThemeSaveActivity.class, shadowOf(creator).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, save.findViewById(R.id.preview_background).getVisibility());
        save.getBinding().tvAdUnlock.performClick();
        rewarded.grantReward();
        Keyboard.setUp();
        save.getBinding().tvDiyThemeSaveApply.performClick();
        CustomThemeInfo applied = (CustomThemeInfo) ThemeManager.ThemeManagerHolder.instance.currentTheme;
        // The saved background is the URI of the downloaded file, while DiyImageSource.imageUrl
        // keeps the server URL of the preview image.
        assertEquals(Uri.fromFile(picture.file).toString(), applied.background);
        assertEquals(6f, applied.blur, 0);
        assertEquals(102, applied.opacity);
        assertEquals("round", applied.button);
        assertEquals(2, applied.buttonEffect.id);
        assertEquals(server.url + "/files/preview.png", DiyImageSource.imageUrl);
    }

    @Test
    public void ownPictureComesFromTheSystemPickerWithNoUrl() throws Exception {
        server = TestServer.shipped();
        ThemeCreatorActivity creator = openFromHome();
        row(creator, 0, 1).performClick();
        // A picture of the user's own goes through startActivityForResult; receiveResult returns
        // the URI of a file from the server's data folder, and no image URL is recorded.
        Intent picker = shadowOf(creator).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File own = new File(server.dataDir, "files/preview.png");
        shadowOf(creator).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(own)));
        assertEquals(Uri.fromFile(own).toString(), creator.theme.background);
        assertNull(DiyImageSource.imageUrl);
        assertEquals(View.VISIBLE, creator.findViewById(R.id.preview_background).getVisibility());
    }

    @Test
    public void failedDownloadShowsRetryThatDownloadsAgain() throws Exception {
        server = TestServer.shipped();
        // The effects list is replaced with one entry whose zip the server does not hold yet, so
        // the first download ends with status -1.
        server.put("effects", "[{\"key\":\"late\",\"id\":7,\"type\":1,\"url\":\"" + server.url + "/files/late.zip\"}]");
        // This test opens the creator directly rather than from home, and waits only on the effect
        // list.
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
        TestServer.waitUntil(() -> creator.effectAdapter.getItemCount() == 1);
        row(creator, 2, 0).performClick();
        TestServer.waitUntil(() -> ((DiyItem) creator.effectAdapter.items.get(0)).status == -1);
        View retry = row(creator, 2, 0).findViewById(R.id.iv_be_item_retry_layout);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Once the file exists the same URL succeeds, so the retry sets the effect with id 7.
        Files.write(new File(server.dataDir, "files/late.zip").toPath(), new byte[]{1});
        retry.performClick();
        TestServer.waitUntil(() -> creator.theme.buttonEffect != null);
        assertEquals(7, creator.theme.buttonEffect.id);
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorToast() throws Exception {
        server = TestServer.shipped();
        // Requests go to loopback port 1 so that they fail and the network error toast shows.
        TestServer.pointAt("http://127.0.0.1:1");
        Robolectric.buildActivity(ThemeCreatorActivity.class).setup();
        String message = RuntimeEnvironment.getApplication().getString(R.string.connection_error_network);
        TestServer.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
