/*
 * Section title row. The package-private inflate builds title_item for both this class and
 * TitleViewHolder, and bind writes the item's title into titleTV.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.red.lightning.R;

/**
 * A section title row.
 */
public class TitleHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public TitleHolder(View view) {
        super(view);
    }

    /**
     * The TextView is looked up on every bind, so title_item must hold a TextView with id titleTV.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView.findViewById(R.id.titleTV)).setText(item.title);
    }

    static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false);
    }

    public static final class Companion {
        public TitleHolder create(ViewGroup parent) {
            return new TitleHolder(inflate(parent));
        }
    }
}
