/*
 * Stand-in for the ad SDK wrapper's listener of one ad's events.
 */
package ad.nativeview;

public class AdListener {
    public void onAdLoaded(String oid) {
    }

    public void onRewardEarned(String oid) {
    }
}
