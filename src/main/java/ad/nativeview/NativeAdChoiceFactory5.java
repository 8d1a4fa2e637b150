/*
 * Inflates the native_ad_with_media5 layout and checks, one view after another, that each view the
 * ad needs is present. It then wraps them in a NativeAdWithMedia5Binding and returns it inside a
 * NativeAdChoiceHolder5. The local id always holds the id being looked up, so a failed lookup is
 * reported by its exact resource name. Images use CENTER_CROP, and every lifecycle hook is empty.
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

import databinding.NativeAdWithMedia5Binding;
import android.view.LayoutInflater;

public final class NativeAdChoiceFactory5 implements ViewBindingFactory {

	@Override
	public ViewBindingHolder createViewHolder(ViewGroup parent) {

		// attachToRoot is false, so parent only supplies layout params and the returned view is
		// not yet added to it.
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media5, parent, false);
		int id = R.id.ad_button;
		AppCompatButton admobButton = ViewBindings.findChildViewById(rootView, id);
		if (admobButton != null) {
			id = R.id.adChoice;
			// adChoice, mediaGroup and rlAd are only checked for presence; none of them is passed
			// to the binding.
			AppCompatTextView adChoice = ViewBindings.findChildViewById(rootView, id);
			if(adChoice!=null) {
				id = R.id.ad_desc;
				AppCompatTextView admobDesc = ViewBindings.findChildViewById(rootView, id);
				if (admobDesc != null) {
					id = R.id.ad_icon;
					AppCompatImageView admobIcon = ViewBindings.findChildViewById(rootView, id);
					if (admobIcon != null) {
						// The cast assumes the layout's root is a CardView; any other root throws
						// ClassCastException, not the missing-view exception below.
						CardView cardView = (CardView) rootView;
						id = R.id.ad_title;
						AppCompatTextView admobTitle = ViewBindings.findChildViewById(rootView, id);
						if (admobTitle != null) {
							id = R.id.container;
							NativeAdView container = ViewBindings.findChildViewById(rootView, id);
							if (container != null) {

								id = R.id.mediaGroup;
								ConstraintLayout mediaGroup = ViewBindings.findChildViewById(rootView, id);
								if (mediaGroup != null) {

									id = R.id.media_view;
									MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
									if (mediaView != null) {

										id = R.id.rlAd;
										RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
										if (rlAd != null) {

											NativeAdWithMedia5Binding binding = new NativeAdWithMedia5Binding(cardView, admobButton, admobDesc, admobIcon, admobTitle, container, mediaView);


											return new NativeAdChoiceHolder5(binding);
										}
									}

								}
							}
						}
					}
				}
			}
		}
		// Reached only after a lookup returned null, with id left at that lookup. For example, if
		// ad_desc is absent, the message ends with the full resource name of ad_desc.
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
