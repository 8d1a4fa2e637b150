/*
 * Stand-in for one slot's ad of the ad SDK wrapper: it has an ad only once a test fills its slot; a
 * reward comes only from a test's own grantReward call, for an ad that was shown.
 */
package ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ad.nativeview.AdListener;

public final class AdInstance {
    public final String slot;
    public boolean shown;
    boolean ready;
    /** A load was asked for and its ad has not arrived. */
    boolean loading;
    String network;
    final List<AdListener> listeners = new ArrayList<>();

    AdInstance(String slot) {
        this.slot = slot;
    }

    public void show(Activity activity) {
        shown = ready;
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

    /** An ad is on its way (asked for, not arrived): the DIY save screen shows its loading view. */
    public boolean hasAd(Object extra) {
        return loading;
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
        if (!shown) {
            return;
        }
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.onRewardEarned(slot);
        }
    }
}
