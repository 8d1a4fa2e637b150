package app.zallerio;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.List;

import common.CoolFontManager;

/**
 * The user's fonts row: a tap on a font puts it in use.
 */
public final class MyFontAdapter extends PopularFontAdapter {
    public MyFontAdapter(List<Item> items) {
        super(items);
    }

    /**
     * Overrides the base row's download: here a tap only selects the font.
     */
    @Override
    protected void onFontClick(ZalleRioResouce font) {
        CoolFontManager.getInstance().select(font);
    }
}
