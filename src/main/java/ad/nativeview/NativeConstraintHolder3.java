/*
 * Holds a NativeAdWithMedia3Binding; the base holder returns its root as getRoot.
 */
package ad.nativeview;

public final class NativeConstraintHolder3 extends NativeAdHolder {
    public NativeConstraintHolder3(databinding.NativeAdWithMedia3Binding binding) {
        super(binding);
    }
}
