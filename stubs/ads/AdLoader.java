/*
 * Stand-in for the ad SDK wrapper (banner, native, interstitial and rewarded slots). Ad services are
 * not rebuilt: each slot has one ad object from the start, but no ad until a test's own call fills
 * it (and tells its listeners); a filled native slot shows the layout that the app registered for
 * that slot with the filling network: the Google view-binding factory, or the MAX layout config.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.nativeview.AdListener;

public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();
    public static final AdLoader instance = INSTANCE;

    private final Map<String, Object> factories = new HashMap<>();
    private final Map<String, Object> configs = new HashMap<>();
    public static final String GOOGLE = "google";
    public static final String MAX = "max";
    private final Map<String, AdInstance> slots = new HashMap<>();
    /** Slots the app asked to load, in order. */
    public final List<String> loadRequests = new ArrayList<>();

    /** The app registers a view-binding factory or a native layout config for a slot. */
    public void register(String slot, Object factoryOrConfig) {
        if (factoryOrConfig instanceof adview.ViewBindingFactory || factoryOrConfig instanceof adbinding.ViewBindingFactory) {
            factories.put(slot, factoryOrConfig);
        } else {
            configs.put(slot, factoryOrConfig);
        }
    }

    /** Test-only: a Google ad arrives in the slot. */
    public AdInstance fill(String slot) {
        return fill(slot, GOOGLE);
    }

    /** Test-only: the network's ad arrives in the slot; it is ready and its listeners are told. */
    public AdInstance fill(String slot, String network) {
        AdInstance ad = getAd(slot);
        ad.network = network;
        ad.ready = true;
        ad.loading = false;
        for (AdListener listener : new ArrayList<>(ad.listeners)) {
            listener.onAdLoaded(slot);
        }
        return ad;
    }

    /** Test-only: empties every slot. */
    public void clear() {
        slots.clear();
        loadRequests.clear();
    }

    /** The slot's one ad object, whether or not its ad has arrived. */
    public AdInstance getAd(String slot) {
        return slots.computeIfAbsent(slot, AdInstance::new);
    }

    /** Shows the slot's ad in the container; with no ad the container stays empty. */
    public void show(ViewGroup container, String slot, Object extra, Activity activity) {
        AdInstance ad = getAd(slot);
        if (!ad.ready || container == null) {
            return;
        }
        View view = adView(container, slot, ad.network);
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
            ad.shown = true;
        }
    }

    public void attach(ViewGroup container, String slot, Object extra, Activity activity) {
        show(container, slot, extra, activity);
    }

    public void showBanner(ViewGroup container, String slot, Object extra, Activity activity) {
        show(container, slot, extra, activity);
    }

    public void showNative(ViewGroup container, String slot, Object extra, Activity activity) {
        show(container, slot, extra, activity);
    }

    public void preload(Activity activity, String slot, Object extra) {
        load(activity, slot, extra);
    }

    public void load(Activity activity, String slot, Object extra) {
        loadRequests.add(slot);
        AdInstance ad = getAd(slot);
        ad.loading = !ad.ready;
    }

    public static void loadAdOrDelayed(ViewGroup container, String slot, Object extra, Activity activity) {
        INSTANCE.show(container, slot, extra, activity);
    }

    public static void loadAd(Activity activity, String slot, Object extra) {
        INSTANCE.load(activity, slot, extra);
    }

    public static AdInstance requestAd(String slot) {
        return INSTANCE.getAd(slot);
    }

    private View adView(ViewGroup container, String slot, String network) {
        Object factory = MAX.equals(network) ? null : factories.get(slot);
        if (factory instanceof adview.ViewBindingFactory) {
            return ((adview.ViewBindingFactory) factory).createViewHolder(container).getRoot();
        }
        if (factory instanceof adbinding.ViewBindingFactory) {
            return ((adbinding.ViewBindingFactory) factory).createBinding(container).getRoot();
        }
        Object config = configs.get(slot);
        int layout = 0;
        if (config instanceof maxnative.NativeLayoutConfig) {
            layout = ((maxnative.NativeLayoutConfig) config).getLayoutId();
        } else if (config instanceof adlayout.NativeLayoutConfig) {
            layout = ((adlayout.NativeLayoutConfig) config).getLayoutRes();
        }
        return layout == 0 ? null : LayoutInflater.from(container.getContext()).inflate(layout, container, false);
    }
}
