/*
 * List row that holds an adContainer frame. bind empties the frame and asks AdLoader to show the
 * given ad's slot inside it.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;

import ads.AdInstance;
import ads.AdLoader;

/**
 * A list row that shows a native ad in the list-row ad layout.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public NativeAdViewHolder(View view) {
        super(view);
    }

    public void bind(AdInstance ad) {
        FrameLayout container = itemView.findViewById(R.id.adContainer);
        // Clearing first stops a recycled row from keeping the previous ad's views; a null ad
        // leaves the frame empty.
        container.removeAllViews();
        if (ad != null) {
            AdLoader.INSTANCE.show(container, ad.slot, null, null);
        }
    }

    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            // native_ad_item must contain adContainer, because bind looks it up.
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }
}
