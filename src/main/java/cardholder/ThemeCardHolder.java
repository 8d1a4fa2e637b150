/*
 * Caches the child views of a theme card row at construction so binding code can reach them
 * without repeated lookups, and precomputes two pixel margins from 6dp and 14dp for the row's
 * context.
 */
package cardholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.red.lightning.R;

import recycler.BaseViewHolder;
import util.DimensionUtils;

public final class ThemeCardHolder extends BaseViewHolder {
    public int smallMargin;
    public int largeMargin;

    public View rootView;
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selected;
    public ImageView imagePreviewHint;
    public View imageVip;

    public ThemeCardHolder(View view) {
        super(view);
        this.smallMargin = DimensionUtils.dpToPx(view.getContext(), 6.0f);
        this.largeMargin = DimensionUtils.dpToPx(view.getContext(), 14.0f);
        this.rootView = view;
        // findViewById returns null for an id absent from the inflated layout, so each field may
        // be null when the holder wraps a layout lacking that view.
        cardView = view.findViewById(R.id.card_view);
        // The explicit casts throw ClassCastException if a view with that id has another type.
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        this.soundThemeIcon =
                (AppCompatImageView) view.findViewById(R.id.sound_super_theme_icon);
        deleteButton = (AppCompatImageButton) view.findViewById(R.id.delete_button_action);
        this.selected = view.findViewById(R.id.selected);
        this.imagePreviewHint =
                (ImageView) view.findViewById(R.id.image_preview_hint);
        this.imageVip = view.findViewById(R.id.image_vip);
        AppCompatImageView updateButton =
                (AppCompatImageView) view.findViewById(R.id.btn_update);
        ProgressBar progress = view.findViewById(R.id.progress);
    }
}
