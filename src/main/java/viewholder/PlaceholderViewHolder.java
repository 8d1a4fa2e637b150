/*
 * Subtype of AdPlaceholderHolder that uses the same ad_placeholder_item layout. Its Companion
 * hides the parent's, so PlaceholderViewHolder.Companion.create returns this class.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.red.lightning.R;

public class PlaceholderViewHolder extends AdPlaceholderHolder {
    public static final Companion Companion = new Companion();

    public PlaceholderViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public PlaceholderViewHolder create(ViewGroup parent) {
            return new PlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }
}
