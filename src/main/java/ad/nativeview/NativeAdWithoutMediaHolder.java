/*
 * Holds a NativeAdWithoutMediaBinding; the base holder returns its root as getRoot.
 */
package ad.nativeview;

public final class NativeAdWithoutMediaHolder extends NativeAdHolder {
    public NativeAdWithoutMediaHolder(bindings.NativeAdWithoutMediaBinding binding) {
        super(binding);
    }
}
