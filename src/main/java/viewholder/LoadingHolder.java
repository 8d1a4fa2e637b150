/*
 * Holder for a loading row built from loading_item. Companion.create uses the parent for layout
 * params but leaves attaching the view to RecyclerView.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;

/**
 * The row that shows more is loading.
 */
public class LoadingHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public LoadingHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public LoadingHolder create(ViewGroup parent) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }
}
