/*
 * Shows online themes in a theme row with download-style holders. A tap opens the theme's detail
 * screen from the keyboard instead of applying the theme.
 */
package app.keyboard.panel;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.app.Item;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.List;

import adapter.ThemeRecyclerAdapter;
import cardholder.ThemeDownloadHolder;
import onlinetheme.OnlineThemeInfo;
import theme.ThemeInfo;

/**
 * The online row: a tap on a theme that is not installed opens its detail page to download it.
 */
public final class OnlineThemesAdapter extends ThemeRecyclerAdapter {
    public OnlineThemesAdapter(ThemePanel panel, List items, LatinIME ime) {
        super(items, ime);
    }

    @Override
    protected RecyclerView.ViewHolder createThemeHolder(View view) {
        return new ThemeDownloadHolder(view);
    }

    @Override
    protected void onThemeClick(ThemeInfo theme) {
        // Items in this row are expected to be OnlineThemeInfo, and any other ThemeInfo fails this
        // cast.
        OnlineThemeInfo online = (OnlineThemeInfo) theme;
        Intent intent = ThemeDetailActivity.intentFactory.createItemIntent(ime, new Item(online.key, online.packageName, online.name),
                "keyboard_menu", "", 0, "");
        // The IME is not an activity, so starting an activity from it needs a new task.
        ime.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
