package app.customtheme.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Display group name.
 * Mean to display a group title under a certain category.
 */
public final class GroupTitleHolder extends base.BaseHolder {
    /**
     * Display group title.
     */
    public AppCompatTextView titleView;

    /**
     * Binds the group title view from the item layout; the layout must provide tv_group_title.
     */
    public GroupTitleHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_group_title);
    }
}
