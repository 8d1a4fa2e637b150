/*
 * Builds the view holder for a native ad with media. createBinding inflates native_ad_with_media6
 * for the parent without attaching it, finds each required child in a fixed order, packs them into
 * a NativeAdWithMediaBinding and wraps that in a NativeAdWithMediaHolder. A missing child stops
 * creation with an exception naming it. The lifecycle hooks do nothing, and images are asked to
 * fill their bounds with center cropping.
 */
package ad.nativeview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.red.lightning.R;

import adbinding.ViewBindingFactory;
import adbinding.ViewBindingHolder;

import bindings.NativeAdWithMediaBinding;
import android.view.LayoutInflater;

public final class NativeAdWithMediaFactory implements ViewBindingFactory {
    @Override
    public ViewBindingHolder createBinding(ViewGroup parent) {
        // attachToRoot is false: the parent only lends its context and layout params, and adding
        // the view to a parent is left to the caller.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media6, parent, false);
        // i10 always holds the id of the lookup in progress, so when any check fails the code
        // falls through to the end with that id; a missing ad_title, for example, leaves i10 at
        // R.id.ad_title and the message names it.
        int i10 = R.id.ad_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i10);
        if (appCompatButton != null) {
            i10 = R.id.adChoice;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i10);
            if (appCompatTextView != null) {
                i10 = R.id.ad_desc;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i10);
                if (appCompatTextView2 != null) {
                    i10 = R.id.ad_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i10);
                    if (appCompatImageView != null) {
                        // The inflated root itself is the card; a layout whose root is not a
                        // CardView fails here with a ClassCastException rather than the
                        // missing-view message.
                        CardView cardView = (CardView) inflate;
                        i10 = R.id.ad_title;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i10);
                        if (appCompatTextView3 != null) {
                            i10 = R.id.container;
                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, i10);
                            if (nativeAdView != null) {
                                i10 = R.id.mediaGroup;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i10);
                                if (constraintLayout != null) {
                                    i10 = R.id.media_view;
                                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, i10);
                                    if (mediaView != null) {
                                        i10 = R.id.rlAd;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
                                        if (relativeLayout != null) {
                                            // Arguments are positional after the root: button,
                                            // description, icon, title, ad view, media view;
                                            // swapping the two AppCompatTextView arguments still
                                            // compiles but shows title and description in each
                                            // other's place.
                                            NativeAdWithMediaBinding nativeAdWithMediaBinding = new NativeAdWithMediaBinding(
                                                    cardView,
                                                    appCompatButton,
                                                    appCompatTextView2,
                                                    appCompatImageView,
                                                    appCompatTextView3,
                                                    nativeAdView,
                                                    mediaView);
                                            return new NativeAdWithMediaHolder(nativeAdWithMediaBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns the failing id into its full package:type/name form for
        // the message.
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
        // Center crop scales the image to cover its view while keeping aspect ratio, trimming
        // whatever overflows.
        return ImageView.ScaleType.CENTER_CROP;
    }
}
