/*
 * Robolectric tests for the native ad layouts. Each card and binding factory must bind every
 * public view field, and a layout that loses a required id must fail with a message naming that
 * id. Each layout config must name a media view present in its layout, and AdLoader must show a
 * registered layout only for a filled slot. tearDown clears the shared AdLoader between tests.
 */
package ad.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ads.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void tearDown() {
        // AdLoader.INSTANCE is a singleton, so without this call slots filled in one test would
        // stay filled in later ones.
        AdLoader.INSTANCE.clear();
    }

    private static void assertAllBound(NativeAdHolder holder) throws IllegalAccessException {
        // Reflection walks the binding's public fields, so a view field added later is checked
        // with no change to the test; the field name labels any failure.
        for (Field field : holder.binding.getClass().getFields()) {
            assertNotNull(field.getName(), field.get(holder.binding));
        }
    }

    @Test
    public void eachFactoryBindsEveryViewOfItsLayout() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        adview.ViewBindingFactory[] cards = {new NativeCardFactory(), new NativeCardFactory2(), new NativeConstraintFactory3(),
                new NativeFrameFactory4(), new NativeAdChoiceFactory5()};
        for (adview.ViewBindingFactory factory : cards) {
            // The result is cast to NativeAdHolder, so every card factory must return one.
            assertAllBound((NativeAdHolder) factory.createViewHolder(parent));
        }
        NativeAdHolder media = (NativeAdHolder) new NativeAdWithMediaFactory().createBinding(parent);
        assertAllBound(media);
        // The media variant must be rooted in a CardView, while the variant without media is
        // rooted directly in a NativeAdView.
        assertTrue(media.getRoot() instanceof CardView);
        NativeAdHolder row = (NativeAdHolder) new NativeAdWithoutMediaFactory().createBinding(parent);
        assertAllBound(row);
        assertTrue(row.getRoot() instanceof NativeAdView);
    }

    @Test
    public void layoutMissingARequiredViewNamesIt() {
        // inflates the layouts with the ad_desc view's id taken away
        Context stripped = new ContextWrapper(activity) {
            // Created lazily and cached, so all inflation through this context shares one inflater
            // that carries the stripping factory.
            private LayoutInflater inflater;

            @Override
            public Object getSystemService(String name) {
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return super.getSystemService(name);
                }
                if (inflater == null) {
                    // cloneInContext(this) ties the copy to this wrapper, so the views it creates
                    // get the wrapper as their context.
                    inflater = LayoutInflater.from(activity).cloneInContext(this);
                    inflater.setFactory2(new LayoutInflater.Factory2() {
                        @Override
                        public View onCreateView(View parent, String tag, Context context, AttributeSet attrs) {
                            // Returning null lets the inflater build other tags as usual; the
                            // suffix match also catches a fully qualified tag name.
                            if (!tag.endsWith("AppCompatTextView")) {
                                return null;
                            }
                            AppCompatTextView view = new AppCompatTextView(context, attrs);
                            if (view.getId() == R.id.ad_desc) {
                                // Clearing the id means the binding's lookup for ad_desc finds
                                // nothing, as if the layout had no such view.
                                view.setId(View.NO_ID);
                            }
                            return view;
                        }

                        @Override
                        public View onCreateView(String tag, Context context, AttributeSet attrs) {
                            return null;
                        }
                    });
                }
                return inflater;
            }
        };
        try {
            // The card factory must throw here; fail() turns a normal return into a test failure.
            new NativeCardFactory().createViewHolder(new FrameLayout(stripped));
            fail();
        } catch (NullPointerException e) {
            // View binding reports a missing view as a NullPointerException carrying the full
            // resource name: package, type and entry.
            assertEquals("Missing required view with ID: com.ikeyboard.theme.red.lightning:id/ad_desc", e.getMessage());
        }
    }

    @Test
    public void eachConfigNamesAMediaViewOfItsLayout() {
        FrameLayout parent = new FrameLayout(activity);
        maxnative.NativeLayoutConfig[] first = {new MaxNative2Config(), new MaxNative3Config()};
        for (maxnative.NativeLayoutConfig config : first) {
            View layout = LayoutInflater.from(activity).inflate(config.getLayoutId(), parent, false);
            assertNotNull(layout.findViewById(config.getMediaViewId()));
        }
        // The second config type names its layout getter getLayoutRes rather than getLayoutId, so
        // it needs its own loop.
        adlayout.NativeLayoutConfig[] second = {new MaxNativeStyle(), new MaxNative4Style(), new MaxNative5Style(), new MaxNative6Style()};
        for (adlayout.NativeLayoutConfig config : second) {
            View layout = LayoutInflater.from(activity).inflate(config.getLayoutRes(), parent, false);
            assertNotNull(layout.findViewById(config.getMediaViewId()));
        }
        // The banner style has no media view and returns -1 for it, so it is checked by value
        // instead of by lookup.
        assertEquals(-1, new MaxNativeBannerStyle().getMediaViewId());
        assertEquals(R.layout.max_native_banner, new MaxNativeBannerStyle().getLayoutRes());
    }

    @Test
    public void filledSlotShowsTheRegisteredLayoutAndEmptySlotNothing() {
        FrameLayout container = new FrameLayout(activity);
        AdLoader.INSTANCE.show(container, "native5", null, activity);
        assertEquals(0, container.getChildCount());

        // After fill, the same show call must add exactly one child, and that child's layout must
        // contain adChoice.
        AdLoader.INSTANCE.fill("native5");
        AdLoader.INSTANCE.show(container, "native5", null, activity);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.adChoice));

        for (String slot : new String[]{"native", "native2", "native3", "native4", "native5", "native6"}) {
            FrameLayout max = new FrameLayout(activity);
            // Filling each slot with AdLoader.MAX must give a layout containing mediaView; the
            // slot name labels any failure.
            AdLoader.INSTANCE.fill(slot, AdLoader.MAX);
            AdLoader.INSTANCE.show(max, slot, null, activity);
            assertNotNull(slot, max.findViewById(R.id.mediaView));
        }

        AdLoader.INSTANCE.fill("native_banner");
        FrameLayout banner = new FrameLayout(activity);
        // attach, like show, must place exactly one child into the container for a filled banner
        // slot.
        AdLoader.INSTANCE.attach(banner, "native_banner", null, activity);
        assertEquals(1, banner.getChildCount());
    }
}
