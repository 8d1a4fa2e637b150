/*
 * Subclass of LoadingHolder that inflates the same loading_item layout. Its own Companion field
 * hides the parent's, so LoadingViewHolder.Companion.create returns this subtype.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.red.lightning.R;

public class LoadingViewHolder extends LoadingHolder {
    public static final Companion Companion = new Companion();

    public LoadingViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }
}
