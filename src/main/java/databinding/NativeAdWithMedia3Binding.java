/*
 * Has no fields or methods of its own: it hands all seven ad card views to
 * NativeAdWithMediaBinding, so it can be used wherever that type is expected.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdWithMedia3Binding extends NativeAdWithMediaBinding {
    public NativeAdWithMedia3Binding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc,
                                     AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container,
                                     MediaView mediaView) {
        // The views are stored by the base class, whose getRoot returns the CardView root.
        super(rootView, adButton, adDesc, adIcon, adTitle, container, mediaView);
    }
}
