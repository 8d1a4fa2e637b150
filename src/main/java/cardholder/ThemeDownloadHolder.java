/*
 * Caches the child views of a downloadable theme row, including its progress bar, at construction
 * so binding code can reach them directly.
 */
package cardholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.red.lightning.R;

import recycler.BaseViewHolder;

public final class ThemeDownloadHolder extends BaseViewHolder {
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selected;
    public ImageView imagePreviewHint;
    public View imageVip;
    public ProgressBar progress;

    public ThemeDownloadHolder(View itemView) {
        super(itemView);
        // Generic findViewById infers each field's type, so a view of another type under the same
        // id fails with ClassCastException on assignment; ids missing from the layout leave the
        // matching field null.
        cardView = itemView.findViewById(R.id.card_view);
        imageView = itemView.findViewById(R.id.image_view);
        soundThemeIcon = itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = itemView.findViewById(R.id.delete_button_action);
        selected = itemView.findViewById(R.id.selected);
        imagePreviewHint = itemView.findViewById(R.id.image_preview_hint);
        imageVip = itemView.findViewById(R.id.image_vip);
        AppCompatImageView btnUpdate = itemView.findViewById(R.id.btn_update);
        progress = itemView.findViewById(R.id.progress);
    }

}
