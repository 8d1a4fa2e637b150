/*
 * Inflates the native_ad_with_media3 layout and checks in turn that each required view exists,
 * including the mediaGroup ConstraintLayout. It wraps the views in a NativeAdWithMedia3Binding and
 * returns it inside a NativeConstraintHolder3. The local id tracks the lookup in progress, so a
 * failure names the exact missing view. Images use CENTER_CROP, and every lifecycle hook is empty.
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

import adview.ViewBindingFactory;
import adview.ViewBindingHolder;

import databinding.NativeAdWithMedia3Binding;
import android.view.LayoutInflater;

public final class NativeConstraintFactory3 implements ViewBindingFactory {

	@Override
	public ViewBindingHolder createViewHolder(ViewGroup parent) {

		// attachToRoot is false, so parent only supplies layout params and the view is not added
		// to it here.
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media3, parent, false);
		int id = R.id.ad_button;
		AppCompatButton admobButton = ViewBindings.findChildViewById(rootView, id);
		if (admobButton != null) {
			id = R.id.ad_desc;
			AppCompatTextView admobDesc = ViewBindings.findChildViewById(rootView, id);
			if (admobDesc != null) {
				id = R.id.ad_icon;
				AppCompatImageView admobIcon = ViewBindings.findChildViewById(rootView, id);
				if (admobIcon != null) {
					// Assumes a CardView root; any other root type fails with ClassCastException
					// instead of the missing-view message.
					CardView cardView = (CardView) rootView;
					id = R.id.ad_title;
					AppCompatTextView admobTitle = ViewBindings.findChildViewById(rootView, id);
					if (admobTitle != null) {
						id = R.id.container;
						NativeAdView container = ViewBindings.findChildViewById(rootView, id);
						if (container != null) {

							// mediaGroup and rlAd are only checked for presence; neither is passed
							// to the binding.
							id = R.id.mediaGroup;
							ConstraintLayout mediaGroup = ViewBindings.findChildViewById(rootView, id);
							if (mediaGroup != null) {

								id = R.id.media_view;
								MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
								if (mediaView != null) {

									id = R.id.rlAd;
									RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
									if (rlAd != null) {

										NativeAdWithMedia3Binding binding = new NativeAdWithMedia3Binding(cardView, admobButton, admobDesc, admobIcon, admobTitle, container, mediaView);


										return new NativeConstraintHolder3(binding);
									}
								}

							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that lookup's id, e.g. a
		// missing mediaGroup yields its full resource name in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ImageView.ScaleType getScaleType() {
		return ImageView.ScaleType.CENTER_CROP;
	}

	@Override
	public void onAttach() {

	}

	@Override
	public void onDetach() {

	}

	@Override
	public void onBind() {

	}

	@Override
	public void onRecycle() {

	}

	@Override
	public void onRelease() {

	}
}
