/*
 * TitleHolder subtype built from the same title_item through the shared inflate. Its Companion
 * hides the parent's and returns this subtype.
 */
package viewholder;

import android.view.View;
import android.view.ViewGroup;

public class TitleViewHolder extends TitleHolder {
    public static final Companion Companion = new Companion();

    public TitleViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder(inflate(parent));
        }
    }
}
