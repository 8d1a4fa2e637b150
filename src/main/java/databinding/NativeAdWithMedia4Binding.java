/*
 * Unlike the other ad bindings, this one does not extend NativeAdWithMediaBinding: its root is a
 * FrameLayout rather than a CardView, and it adds an adFrame view, so code typed to that base
 * class cannot take it. Its views are handed in already found and stored as given, and getRoot
 * returns the root frame.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_ad_with_media4, whose root frame also holds the ad.
 */
public class NativeAdWithMedia4Binding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatButton adButton;
    public final AppCompatTextView adDesc;
    public final AppCompatImageView adIcon;
    /**
     * adFrame comes between adIcon and adTitle in the constructor's parameters, so callers must
     * pass it fifth.
     */
    public final FrameLayout adFrame;
    public final AppCompatTextView adTitle;
    public final NativeAdView container;
    public final MediaView mediaView;

    public NativeAdWithMedia4Binding(FrameLayout rootView, AppCompatButton adButton, AppCompatTextView adDesc,
                                     AppCompatImageView adIcon, FrameLayout adFrame, AppCompatTextView adTitle,
                                     NativeAdView container, MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adFrame = adFrame;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
