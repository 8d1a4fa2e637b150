/*
 * Tests the theme detail screen, opened from a store card or built with its own extras, against a
 * TestServer. The view model's LiveData fields hold the theme data, download URL, status and
 * progress, and the tests read these instead of relying only on views. A download click starts
 * PackThemeDownloadService, which the test runs by hand. The screen follows the service's local
 * broadcasts, ignores any for another URL, and the progress dialog's action then opens tryout. A
 * blank key or a theme without a pack loads or downloads nothing, and the setup flow sends the
 * user to keyboard setup or tryout depending on Keyboard.setUp.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdLoader;
import app.dialog.DownloadProgressDialog;
import databinding.DownloadProgressBinding;
import dialog.DownloadState;
import testing.Keyboard;
import testing.TestServer;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    /**
     * Robolectric's application, used to build intents and to read the services that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;

    @After
    public void tearDown() {
        AdLoader.INSTANCE.clear();
        // The setup flow test never starts a server, so this check keeps tearDown from failing on
        // null.
        if (server != null) {
            server.server.stop();
        }
    }

    private ThemeDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    /** The store's first card, tapped as a user would. */
    private Intent tapFirstStoreCard() {
        // The MORE_APPS extra opens the entry screen on the store list, which loads from the
        // server.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                new Intent(app, EntryActivity.class).putExtra("MORE_APPS", true)).setup().get();
        RecyclerView list = entry.findViewById(R.id.contentContainer);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs; the layout with fixed bounds then binds the
        // first row so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void storeCardOpensThemeWhosePackDownloadsThenOpensTryout() throws Exception {
        server = TestServer.shipped();
        // The native ad slot is filled first; later the download dialog's ad container is expected
        // to hold one view.
        AdLoader.INSTANCE.fill("native5");
        ThemeDetailActivity activity = open(tapFirstStoreCard());
        TextView name = activity.findViewById(R.id.nameTV);
        TestServer.waitUntil(() -> "Neon Pulse".equals(name.getText().toString()));
        assertEquals("Neon Pulse keyboard theme", ((TextView) activity.findViewById(R.id.descTV)).getText().toString());
        assertEquals(server.url + "/files/preview.png", activity.getViewModel().previewData.getValue());

        activity.findViewById(R.id.tvDownload).performClick();
        // Robolectric runs no service by itself, so the intent is captured here and the service is
        // built and started by hand.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(server.url + "/files/theme_pack.zip", download.getStringExtra("url"));
        Robolectric.buildService(PackThemeDownloadService.class, download).create().startCommand(0, 1);
        // Reaching INSTALLED is expected to leave progress at 100 and the pack's theme registered
        // in ThemeManager.
        TestServer.waitUntil(() -> activity.getViewModel().downloadStatus.getValue() == DownloadState.INSTALLED);
        assertEquals(Integer.valueOf(100), activity.getViewModel().downloadProgress.getValue());
        assertNotNull(ThemeManager.ThemeManagerHolder.instance.findRemoteTheme("com.example.theme.t01"));

        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download_progress");
        DownloadProgressBinding binding = (DownloadProgressBinding) dialog.binding;
        assertEquals(View.VISIBLE, binding.ivDownloadComplete.getVisibility());
        assertEquals(1, binding.adContainer.getChildCount());
        binding.tvAction.performClick();
        // Idling the main looper runs the work the action posts before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("com.example.theme.t01", tryout.getStringExtra("key_package_name"));
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankKeyLoadsNothingAndBlankUrlDownloadsNothing() throws Exception {
        // A key of a single space counts as invalid: invalidKey is set and no theme data is
        // loaded.
        ThemeDetailActivity blank = open(new Intent(app, ThemeDetailActivity.class).putExtra("key", " "));
        assertEquals(Boolean.TRUE, blank.getViewModel().invalidKey.getValue());
        assertNull(blank.getViewModel().themeData.getValue());

        server = TestServer.shipped();
        // This entry has no pack URL, so download starts no service and downloading never becomes
        // true.
        server.put("themes", "[{\"key\":\"k\",\"name\":\"No pack\",\"pkg_name\":\"com.example.nopack\"}]");
        ThemeDetailActivity activity = open(new Intent(app, ThemeDetailActivity.class).putExtra("key", "k"));
        // Waiting for NONE makes sure the theme has loaded before the click.
        TestServer.waitUntil(() -> activity.getViewModel().downloadStatus.getValue() == DownloadState.NONE);
        activity.findViewById(R.id.tvDownload).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertNotEquals(Boolean.TRUE, activity.getViewModel().downloading.getValue());
    }

    @Test
    public void broadcastsForAnotherUrlAreIgnored() throws Exception {
        server = TestServer.shipped();
        ThemeDetailActivity activity = open(new Intent(app, ThemeDetailActivity.class).putExtra("key", "theme02"));
        // downloadUrl is set only after the theme loads, so broadcasts are sent once it is
        // non-null.
        TestServer.waitUntil(() -> activity.getViewModel().downloadUrl != null);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // sendBroadcastSync delivers before it returns, so progress can be checked right away;
        // progress for another URL must leave it null.
        broadcasts.sendBroadcastSync(new Intent(PackThemeDownloadService.ACTION_PROGRESS).putExtra("url", "http://other").putExtra("progress", 40));
        assertNull(activity.getViewModel().downloadProgress.getValue());
        broadcasts.sendBroadcastSync(new Intent(PackThemeDownloadService.ACTION_PROGRESS).putExtra("url", activity.getViewModel().downloadUrl).putExtra("progress", 40));
        assertEquals(Integer.valueOf(40), activity.getViewModel().downloadProgress.getValue());
    }

    @Test
    public void setupFlowShowsAppBrandingAndSendsToSetupOrTryout() {
        // With theme_details_type set to 1, the screen shows the app's own name instead of a store
        // theme.
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = open(intent);
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.nameTV)).getText().toString());
        activity.findViewById(R.id.tvDownload).performClick();
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After Keyboard.setUp, a fresh screen with the same intent goes to tryout with the app's
        // own package and finishes.
        Keyboard.setUp();
        activity = open(intent);
        activity.findViewById(R.id.tvDownload).performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
    }
}
