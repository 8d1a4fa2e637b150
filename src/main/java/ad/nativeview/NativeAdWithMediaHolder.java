/*
 * Holds a bindings.NativeAdWithMediaBinding; the base holder returns its root as getRoot.
 */
package ad.nativeview;

public final class NativeAdWithMediaHolder extends NativeAdHolder {
    public NativeAdWithMediaHolder(bindings.NativeAdWithMediaBinding binding) {
        super(binding);
    }
}
