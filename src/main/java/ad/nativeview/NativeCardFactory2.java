/*
 * Inflates the native_ad_with_media2 layout, checks in turn that each required child view exists,
 * and wraps them in a NativeAdWithMedia2Binding returned inside a NativeCardHolder2. The local id
 * tracks the lookup in progress, so a failure names the exact view that was missing. Images use
 * CENTER_CROP, and every lifecycle hook is empty.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.red.lightning.R;

import adview.ViewBindingFactory;
import adview.ViewBindingHolder;

import databinding.NativeAdWithMedia2Binding;
import android.view.LayoutInflater;

public final class NativeCardFactory2 implements ViewBindingFactory {

	@Override
	public ViewBindingHolder createViewHolder(ViewGroup parent) {

		// attachToRoot is false, so parent only supplies layout params and the view is not added
		// to it here.
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media2, parent, false);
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

							id = R.id.media_view;
							MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
							if (mediaView != null) {

								id = R.id.rlAd;
								// rlAd is only checked for presence and is not passed to the
								// binding.
								RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
								if (rlAd != null) {

									NativeAdWithMedia2Binding binding = new NativeAdWithMedia2Binding(cardView, admobButton, admobDesc, admobIcon, admobTitle, container, mediaView);


									return new NativeCardHolder2(binding);
								}
							}

						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that lookup's id, e.g. a
		// missing media_view yields its full resource name in the message.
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
