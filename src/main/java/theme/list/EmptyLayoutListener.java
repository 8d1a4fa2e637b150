/*
 * Hands the empty view's title and action button to the theme list fragment once that view is
 * created, and gives the button a click handler bound to the fragment; show and hide do nothing.
 */
package theme.list;

import android.view.View;
import android.widget.TextView;

import clicks.EntryClickListener;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyLayoutListener implements EmptyLayout.EmptyLifeCycle {
    public final ThemeListFragment fragment;

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    public EmptyLayoutListener(ThemeListFragment themeListFragment) {
        this.fragment = themeListFragment;
    }

    @Override
    public void onViewCreated(View container) {
        this.fragment.titleView = (TextView) container.findViewById(R.id.empty_title);
        this.fragment.actionButton = (TextView) container.findViewById(R.id.empty_btn);
        ThemeListFragment themeListFragment = this.fragment;
        View actionButton = themeListFragment.actionButton;
        // A layout without the button leaves the field null and sets no handler.
        if (actionButton != null) {
            actionButton.setOnClickListener(new EntryClickListener(themeListFragment, 6));
        }
    }
}
