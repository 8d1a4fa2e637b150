/*
 * Exercises the custom-theme view holders under Robolectric: the preview holder's blur and opacity
 * seek-bar controllers, and a button item that downloads a zip from the local test server and then
 * becomes the adapter's selection. The preview callback appends each blur and opacity change to
 * the shared reports list, and every test asserts on that list in call order.
 */
package app.customtheme.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.ui.BaseActivity;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adapter.ButtonAdapter;
import app.network.DownloadManager;
import testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CustomThemeHoldersTest {
    /**
     * Built once per test instance; it supplies the context for inflating layouts and creating
     * views.
     */
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    /**
     * Filled by the callbacks in call order; assertions compare the whole list, so an extra or a
     * missing report fails the test.
     */
    private final List<String> reports = new ArrayList<>();

    /**
     * Inflates the real preview layout so the holder finds its blur and opacity panels; only the
     * blur and opacity callbacks record anything.
     */
    private PreviewHolder preview() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.custom_keyboard_preview, new FrameLayout(activity), false);
        return new PreviewHolder(root, new View(activity), new PreviewHolder.Callback() {
            public void onPreviewSelected(int position) {
            }

            public void onPreviewReady() {
            }

            public void onPreviewPositionChanged(int position) {
            }

            public void onPreviewOpacityChanged(float dimValue, boolean useTransparent) {
            }

            public void openPreviewSettings() {
            }

            @Override
            public void onBlurChanged(float blur, boolean done) {
                // A report looks like "4.25 done" for the final value and "4.0" for a change
                // reported mid-drag.
                reports.add(blur + (done ? " done" : ""));
            }

            @Override
            public void onOpacityChanged(int opacity) {
                reports.add("opacity " + opacity);
            }
        }, () -> { });
    }

    @Test
    public void blurReportsChangesOverTwoUnitsAndAlwaysTheLastOne() {
        BlurSeekBarController blur = preview().blurPanel;
        blur.onStartTrackingTouch(blur.seekBar);
        blur.seekBar.setProgress(4);
        blur.seekBar.setProgress(12);
        blur.seekBar.setProgress(13);
        blur.onStopTrackingTouch(blur.seekBar);
        assertEquals(List.of("4.0", "4.25 done"), reports);
    }

    @Test
    public void opacityReportsEveryStepAndTakesItsEnabledColour() {
        OpacitySeekBarController opacity = preview().opacityPanel;
        // Unlike blur, each opacity step is reported, so two moves give two reports.
        opacity.seekBar.setProgress(1);
        opacity.seekBar.setProgress(2);
        assertEquals(List.of("opacity 1", "opacity 2"), reports);
        opacity.applyEnabledColor();
        assertEquals(View.GONE, opacity.coverView.getVisibility());
    }

    @Test
    public void buttonItemDownloadsItsZipWithProgressThenIsSelected() throws Exception {
        TestServer server = TestServer.shipped();
        ButtonAdapter adapter = new ButtonAdapter(null);
        ButtonItem item = new ButtonItem("b1", server.url + "/files/theme_pack.zip", false, false);
        adapter.items.add(item);
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_theme_button_item, new FrameLayout(activity), false);
        ButtonItemHolder holder = new ButtonItemHolder(view, adapter, (progress, button) -> reports.add(String.valueOf(progress)), null, adapter);
        holder.buttonItem = item;

        holder.buttonView.performClick();
        // Status 2 is the value the item must reach once the download has finished; the test waits
        // for it and for the 100 report together.
        TestServer.waitUntil(() -> item.getStatus() == 2 && reports.contains("100"));
        assertEquals("0", reports.get(0));
        // The zip is saved in the download directory under the item key, so "b1" becomes b1.zip.
        assertTrue(new java.io.File(DownloadManager.getInstance().getDownloadDir(), "b1.zip").isFile());

        // A second click on an item that is already downloaded selects it and does not download
        // again.
        holder.buttonView.performClick();
        assertSame(item, adapter.selected);
        server.server.stop();
    }
}
