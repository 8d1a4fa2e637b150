/*
 * Builds the view holder for a native ad without media: it inflates native_ad_without_media,
 * requires body, call-to-action, icon and title views in that order, and wraps them in a
 * NativeAdWithoutMediaBinding inside a NativeAdWithoutMediaHolder, throwing with the name of the
 * first missing view.
 */
package ad.nativeview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.red.lightning.R;

import adbinding.ViewBindingFactory;
import adbinding.ViewBindingHolder;

import bindings.NativeAdWithoutMediaBinding;
import android.view.LayoutInflater;

public final class NativeAdWithoutMediaFactory implements ViewBindingFactory {

    @Override
    public ViewBindingHolder createBinding(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_without_media, parent, false);
        // The layout root must be the NativeAdView itself; it is passed to the binding twice, once
        // as root and once as the ad view.
        NativeAdView nativeAdView = (NativeAdView) inflate;
        // i10 tracks the id being checked so the final throw reports it; a missing iconIV, for
        // instance, leaves i10 at R.id.iconIV.
        int i10 = R.id.bodyTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
        if (textView != null) {
            i10 = R.id.ctaTV;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i10);
            if (textView2 != null) {
                i10 = R.id.iconIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
                if (imageView != null) {
                    i10 = R.id.titleTV;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i10);
                    if (textView3 != null) {
                        // Argument order after the two roots is body, call-to-action, icon, title;
                        // the three TextViews are interchangeable to the compiler, so order
                        // matters.
                        NativeAdWithoutMediaBinding nativeAdWithoutMediaBinding = new NativeAdWithoutMediaBinding(
                                nativeAdView,
                                nativeAdView,
                                textView,
                                textView2,
                                imageView,
                                textView3);
                        return new NativeAdWithoutMediaHolder(nativeAdWithoutMediaBinding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRecycle() {

    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
