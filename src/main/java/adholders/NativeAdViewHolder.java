/*
 * Marks the ad row in the more-apps list. The companion inflates native_ad_item into a new holder.
 */
package adholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.red.lightning.R;

/**
 * The more-apps list's ad row.
 */
public class NativeAdViewHolder extends viewholder.NativeAdViewHolder {
    public static final Companion companion = new Companion();

    public NativeAdViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        /**
         * Inflates with the parent for layout params but does not attach, as RecyclerView expects.
         */
        public NativeAdViewHolder from(ViewGroup parent) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }
}
