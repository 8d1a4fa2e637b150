/*
 * Holds a NativeAdWithMedia4Binding; the base holder returns its root as getRoot.
 */
package ad.nativeview;

public final class NativeFrameHolder4 extends NativeAdHolder {
    public NativeFrameHolder4(databinding.NativeAdWithMedia4Binding binding) {
        super(binding);
    }
}
