/*
 * Looks up, once per holder, the views of a downloadable content cell: the content image, a
 * circular progress bar with its background, a new tag, and a selected icon and background.
 * Binding code reaches them through the public fields. The content image is given ratio 1.35 when
 * the holder is built.
 */
package app.customtheme.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.red.lightning.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bralerix.widget.RatioImageView;

/**
 * Provide download content function on the basis of {@link #itemView}.
 * Image, progress, and a new tag can be included here.
 */
public final class DownloadableImageHolder extends base.BaseHolder {

    public RatioImageView contentImage;
    public CircularProgressBar progressBar;
    public View newTagView;
    public View progressBackground;
    public AppCompatImageView selectedIcon;

    public DownloadableImageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.iv_content);
        progressBar = itemView.findViewById(R.id.pb_Loading);
        progressBackground = itemView.findViewById(R.id.v_pb_background);
        contentImage.setRatio(1.35F);
        newTagView = itemView.findViewById(R.id.v_tag_new);
        selectedIcon = itemView.findViewById(R.id.selected);
        selectedBackground = itemView.findViewById(R.id.view_selected_background);
    }

    public View selectedBackground;
}
