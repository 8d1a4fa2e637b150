/*
 * Holds a NativeAdWithMedia5Binding, whose root view the base holder returns as getRoot.
 */
package ad.nativeview;

public final class NativeAdChoiceHolder5 extends NativeAdHolder {
    public NativeAdChoiceHolder5(databinding.NativeAdWithMedia5Binding binding) {
        super(binding);
    }
}
