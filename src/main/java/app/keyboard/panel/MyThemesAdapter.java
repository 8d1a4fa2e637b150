/*
 * A theme row adapter that passes only the items and the IME to its base; the panel is not kept.
 */
package app.keyboard.panel;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import adapter.ThemeRecyclerAdapter;

public final class MyThemesAdapter extends ThemeRecyclerAdapter {
    public MyThemesAdapter(ThemePanel panel, List items, LatinIME ime) {
        super(items, ime);
    }
}
