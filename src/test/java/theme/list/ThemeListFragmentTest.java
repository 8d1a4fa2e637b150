/*
 * Tests the theme list screen that EntryActivity shows when given the MORE_APPS extra, backed by a
 * TestServer over a copy of the shipped data. They cover which server themes are filtered out, the
 * empty and error states with the retry button, and the cancelling of pending requests when the
 * activity is destroyed. Results are awaited with waitUntil, and each test's server is stopped
 * afterwards.
 */
package theme.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import http.HttpCall;
import testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeListFragmentTest {
    private TestServer server;

    @After
    public void tearDown() {
        // The null guard covers a test that fails before its server is assigned.
        if (server != null) {
            server.server.stop();
        }
    }

    /**
     * setup drives create, start, resume and visible, so the fragment has already issued its
     * request by the time this returns.
     */
    private ActivityController<EntryActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class).putExtra("MORE_APPS", true);
        return Robolectric.buildActivity(EntryActivity.class, intent).setup();
    }

    private ThemeListFragment fragment(ActivityController<EntryActivity> controller) {
        // The cast assumes that, with the MORE_APPS extra, EntryActivity puts this list fragment
        // in the entry container.
        return (ThemeListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.entry_container);
    }

    private List<String> names(ThemeListFragment fragment) {
        List<String> names = new ArrayList<>();
        for (SingleCategoryThemeThumb thumb : fragment.adapter.items) {
            names.add(thumb.name);
        }
        return names;
    }

    @Test
    public void showsServerThemesWithoutInstalledOrLocalOnes() throws Exception {
        server = TestServer.shipped();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.theme.t05";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        ThemeListFragment fragment = fragment(open());
        TestServer.waitUntil(() -> fragment.adapter.getItemCount() > 0);

        // theme03 is the app's own (local) theme, t05 is installed
        assertEquals(9, fragment.adapter.getItemCount());
        // With nothing installed the third test expects all 10 shipped themes, so installing t05
        // and excluding the local theme03 leaves 9; these two names are expected to be gone.
        assertTrue(!names(fragment).contains("Ocean Glass") && !names(fragment).contains("Golden Hour"));
        // Previews are expected as absolute URLs built on the server base, and the first two items
        // use different preview files.
        assertEquals(server.url + "/files/preview.png", fragment.adapter.items.get(0).preview);
        assertEquals(server.url + "/files/preview_small.png", fragment.adapter.items.get(1).preview);
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void shortListShowsWholeAndEmptyListShowsEmptyText() throws Exception {
        server = TestServer.shipped();
        // Theme a carries the app's own package name and both themes are still expected to show,
        // so a theme is not dropped just for having that package name.
        server.put("themes", "[{\"key\":\"a\",\"name\":\"A\",\"pkg_name\":\"com.ikeyboard.theme.red.lightning\",\"preview\":\"p\"},"
                + "{\"key\":\"b\",\"name\":\"B\",\"pkg_name\":\"b\",\"preview\":\"p\"}]");
        ThemeListFragment fragment = fragment(open());
        TestServer.waitUntil(() -> fragment.adapter.getItemCount() == 2);

        server.put("themes", "[]");
        // A second screen is opened so that the new empty themes.json is fetched; the first
        // fragment keeps its two items.
        ThemeListFragment second = fragment(open());
        TestServer.waitUntil(() -> second.titleView.getText().length() > 0);
        assertEquals(second.getString(R.string.empty_data), second.titleView.getText().toString());
        assertEquals(View.GONE, second.recyclerView.getVisibility());
    }

    @Test
    public void failuresShowTheirMessageAndRetryLoadsAgain() throws Exception {
        server = TestServer.shipped();
        // A path under the running server lets it answer with an error, and the title is expected
        // to read Server Error!.
        TestServer.pointAt(server.url + "/nowhere");
        ThemeListFragment fragment = fragment(open());
        TestServer.waitUntil(() -> fragment.titleView.getText().length() > 0);
        assertEquals("Server Error!", fragment.titleView.getText().toString());

        // Port 1 on localhost normally has no listener, so the connection fails and the title
        // switches to the server_error_text string.
        TestServer.pointAt("http://127.0.0.1:1");
        fragment.actionButton.performClick();
        TestServer.waitUntil(() -> fragment.titleView.getText().toString().equals(fragment.getString(R.string.server_error_text)));

        // Restoring the real base URL and pressing retry again must load all 10 shipped themes,
        // because nothing is installed in this test.
        TestServer.pointAt(server.url);
        fragment.actionButton.performClick();
        TestServer.waitUntil(() -> fragment.adapter.getItemCount() == 10);
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void leavingTheScreenCancelsThePendingRequest() throws Exception {
        server = TestServer.shipped();
        ActivityController<EntryActivity> controller = open();
        ThemeListFragment fragment = fragment(controller);
        // The request is read right after setup, before any looper pumping, so it is still pending
        // when the activity is torn down.
        HttpCall pending = fragment.requests.get(0);
        // Going through pause and stop to destroy must both cancel the call and empty the
        // fragment's request list.
        controller.pause().stop().destroy();
        assertTrue(pending.isCanceled());
        assertTrue(fragment.requests.isEmpty());
    }
}
