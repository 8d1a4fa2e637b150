/*
 * Stand-in for one ad of the ad SDK wrapper: exists only when a test fills its slot; a reward comes
 * only from a test's own grantReward call.
 */
package ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ad.nativeview.AdListener;

public final class AdInstance {
    public final String slot;
    public boolean shown;
    /** Test-only: false while the ad is still loading. */
    public boolean ready = true;
    private final List<AdListener> listeners = new ArrayList<>();

    AdInstance(String slot) {
        this.slot = slot;
    }

    public void show(Activity activity) {
        shown = true;
    }

    public void displayOrCache(Activity activity) {
        show(activity);
    }

    public boolean isReady(Object extra) {
        return ready;
    }

    public boolean isAdReady(Object extra) {
        return isReady(extra);
    }

    public boolean hasAd(Object extra) {
        return true;
    }

    public void registerAdListener(AdListener listener) {
        listeners.add(listener);
    }

    public void unregisterAdListener(AdListener listener) {
        listeners.remove(listener);
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    /** Test-only: the user watched the rewarded ad to the end. */
    public void grantReward() {
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.onRewardEarned(slot);
        }
    }
}
