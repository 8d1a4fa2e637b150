/*
 * Tests the home screen's exit dialog and its more-apps dialog, with a TestServer started by
 * home() and ads taken from AdLoader.INSTANCE. Dialog fragments are looked up by the tags
 * "exit_app" and "more_apps", and the main looper is idled after actions because showing and
 * dismissing them is posted. The tests check the analytics event logged when the exit dialog shows
 * and what its back key, no and ok do. They also check the toast and hidden spinner when the
 * server can't be reached, and an app list with an ad row whose app rows open a market link.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.entry.EntryActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdLoader;
import app.home.KeyboardHomeFragment;
import bindings.ExitAppDialogBinding;
import bindings.RedeemDialogBinding;
import testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Started in home(), which every test calls, and stopped in tearDown.
     */
    private TestServer server;

    @After
    public void tearDown() {
        AdLoader.INSTANCE.clear();
        server.server.stop();
    }

    private EntryActivity home() throws Exception {
        server = TestServer.shipped();
        return Robolectric.buildActivity(EntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class)).setup().get();
    }

    private ExitAppDialog backToExitDialog(EntryActivity activity) {
        // onBackPressed only queues the dialog; idling the main looper commits it so the lookup by
        // tag can find it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (ExitAppDialog) activity.getSupportFragmentManager().findFragmentByTag("exit_app");
    }

    @Test
    public void backShowsExitDialogWhoseButtonsAndBackKeyDoWhatTheySay() throws Exception {
        EntryActivity activity = home();
        ExitAppDialog dialog = backToExitDialog(activity);
        // The last recorded event is expected to be the one logged when the dialog appeared.
        FirebaseAnalytics.Event shown = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("exit_pop", shown.name);
        assertEquals("show", shown.params.getString("item"));

        // A back key release sent straight to the dialog is expected to dismiss it once the looper
        // is idled.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit_app"));

        dialog = backToExitDialog(activity);
        ((ExitAppDialogBinding) dialog.binding).noTV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit_app"));
        assertFalse(activity.isFinishing());

        dialog = backToExitDialog(activity);
        ((ExitAppDialogBinding) dialog.binding).okTV.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOfflineShowsTheToastAndNoSpinner() throws Exception {
        EntryActivity activity = home();
        // The server is made unreachable only after home has loaded, so just the more-apps request
        // fails.
        TestServer.pointAt("http://127.0.0.1:1");
        KeyboardHomeFragment homeFragment = (KeyboardHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.entry_container);
        homeFragment.requireView().findViewById(R.id.app_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RedeemDialog dialog = (RedeemDialog) homeFragment.getChildFragmentManager().findFragmentByTag("more_apps");
        String message = activity.getString(R.string.connection_error_network);
        TestServer.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // the dialog's posted loading update may come after the failure
        dialog.scheduleUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ((RedeemDialogBinding) dialog.binding).loadingPB.getVisibility());
    }

    @Test
    public void moreButtonShowsAppsWithAdRowsThatOpenInTheStore() throws Exception {
        // The ad is filled before home opens so the app list can place a native ad row.
        AdLoader.INSTANCE.fill("native_ad_without_media");
        EntryActivity activity = home();
        KeyboardHomeFragment homeFragment = (KeyboardHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.entry_container);
        homeFragment.requireView().findViewById(R.id.app_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RedeemDialog dialog = (RedeemDialog) homeFragment.getChildFragmentManager().findFragmentByTag("more_apps");
        RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;

        TestServer.waitUntil(() -> binding.appsRV.getAdapter() != null);
        ThemePageAdapter adapter = (ThemePageAdapter) binding.appsRV.getAdapter();
        // Six rows with a NativeAdItem at index 3, which means the ad sits among the app rows.
        assertEquals(6, adapter.getItemCount());
        assertTrue(adapter.items.get(3) instanceof NativeAdItem);
        assertEquals(View.GONE, binding.loadingPB.getVisibility());

        RecyclerView list = binding.appsRV;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Clicking the first app row opens a market URL built from that app's package.
        assertEquals("market://details?id=com.example.app1", store.getDataString());

        binding.closeIV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(homeFragment.getChildFragmentManager().findFragmentByTag("more_apps"));
    }
}
