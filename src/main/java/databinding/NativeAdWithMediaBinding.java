/*
 * Holds a native ad card's views, handed in already found: the NativeAdView container with its
 * MediaView, icon, title, description and button, under a CardView root that getRoot returns. The
 * 2, 3 and 5 bindings extend it unchanged, so a method that takes this type can fill any of those
 * layouts.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of a native ad card with media (native_ad_with_media and its numbered variants).
 */
public class NativeAdWithMediaBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton adButton;
    public final AppCompatTextView adDesc;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adTitle;
    public final NativeAdView container;
    public final MediaView mediaView;

    /**
     * Views are stored as given, without null checks, and this parameter order is the one the
     * subclasses' super calls follow.
     */
    public NativeAdWithMediaBinding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc,
                                    AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container,
                                    MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
