/*
 * Row holder that only inflates the ad_placeholder_item layout. Its shared Companion factory
 * inflates the layout against the parent without attaching it, and RecyclerView adds the view
 * itself.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;

/**
 * An empty row for a list item of no known kind.
 */
public class AdPlaceholderHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public AdPlaceholderHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public AdPlaceholderHolder create(ViewGroup parent) {
            return new AdPlaceholderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }
}
