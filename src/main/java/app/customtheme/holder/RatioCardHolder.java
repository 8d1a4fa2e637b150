package app.customtheme.holder;

import android.view.View;
import android.widget.ImageView;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.widget.RatioCardView;

/**
 * Provide display image function on the basis of {@link #card} containing other view.
 */
public final class RatioCardHolder extends base.BaseHolder {

    /**
     * The image view for showing image content
     */
    public ImageView contentImage;
    /**
     * The icon with content.
     */
    public ImageView iconImage;
    /**
     * Hold the present card.
     */
    public RatioCardView card;

    /**
     * The item view must itself be a RatioCardView, since it is cast directly; any other root
     * layout throws ClassCastException here.
     */
    public RatioCardHolder(View itemView) {
        super(itemView);
        card = (RatioCardView) itemView;
        contentImage = itemView.findViewById(R.id.iv_content);
        iconImage = itemView.findViewById(R.id.iv_icon);
        // The card keeps a fixed 1.35 ratio between its sides, matching the image ratio used by
        // DownloadableImageHolder.
        card.setRatio(1.35f);
    }
}
