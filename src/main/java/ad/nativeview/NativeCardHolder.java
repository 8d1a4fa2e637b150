/*
 * Holds a databinding.NativeAdWithMediaBinding; the base holder returns its root as getRoot.
 */
package ad.nativeview;

public final class NativeCardHolder extends NativeAdHolder {
    public NativeCardHolder(databinding.NativeAdWithMediaBinding binding) {
        super(binding);
    }
}
