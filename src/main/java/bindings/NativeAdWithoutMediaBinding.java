/*
 * Holds the views of a native ad without media: a NativeAdView root plus a second NativeAdView
 * field, and the body, call-to-action, icon and title views an ad is rendered into.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_ad_without_media, the ad row of lists.
 */
public class NativeAdWithoutMediaBinding implements ViewBinding {
    public final NativeAdView rootView;
    /**
     * Passed separately from rootView; getRoot always returns rootView, whatever this field holds.
     */
    public final NativeAdView adView;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;
    public final TextView titleTV;

    public NativeAdWithoutMediaBinding(NativeAdView rootView, NativeAdView adView, TextView bodyTV, TextView ctaTV,
                                       ImageView iconIV, TextView titleTV) {
        this.rootView = rootView;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
