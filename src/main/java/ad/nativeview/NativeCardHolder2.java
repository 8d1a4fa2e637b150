/*
 * Holds a NativeAdWithMedia2Binding; the base holder returns its root as getRoot.
 */
package ad.nativeview;

public final class NativeCardHolder2 extends NativeAdHolder {
    public NativeCardHolder2(databinding.NativeAdWithMedia2Binding binding) {
        super(binding);
    }
}
