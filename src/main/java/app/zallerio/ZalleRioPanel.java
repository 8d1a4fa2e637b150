/*
 * Builds a keyboard menu panel of fonts with two horizontal rows. The popular row starts with only
 * an action item and is filled later by a server request. The "mine" row is built right away from
 * the current font plus downloaded fonts, capped at 11 entries with a trailing "more" item.
 * createView tints the headings only under the "Wind" theme. It sets popularAdapter before
 * enqueuing getCoolFonts, since the callback appends to that adapter's items.
 */
package app.zallerio;

import theme.ThemeManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import common.CoolFontManager;

/**
 * 酷炫字体面板
 */
public final class ZalleRioPanel extends menupanel.BaseMenuPanel {

    public RecyclerView popularList;
    public RecyclerView myFontList;

    public PopularFontAdapter popularAdapter;
    public Context context;

    @Override
    public final View createView(Context context) {
        this.context = context;
        // Inflated with the application context and no parent, so the layout root's own layout
        // params are not applied here.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        popularList = view.findViewById(R.id.rvPopular);
        myFontList = view.findViewById(R.id.rvMyZalleRio);
        ThemeManager themeManager = ThemeManager.ThemeManagerHolder.INSTANCE;
        if ("Wind".equals(themeManager.currentTheme.name)) {
            TextView tvPopular = view.findViewById(R.id.tvPopular);
            TextView tvMyZalleRio = view.findViewById(R.id.tvMyZalleRio);
            int color = themeManager.getColor("colorSuggested", 0);
            tvPopular.setTextColor(color);
            tvMyZalleRio.setTextColor(color);
        }

        List<Item> list = new ArrayList<>();
        list.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        popularAdapter = new PopularFontAdapter(list);
        popularList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        popularList.setAdapter(popularAdapter);


        List<Item> mine = new ArrayList<>();
        mine.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
        // The font returned here, if any, sits right after the add action and is skipped below
        // when it reappears among downloads.
        ZalleRioResouce zalleRioResouce = CoolFontManager.getInstance().getFont("");
        if (zalleRioResouce != null) {
            mine.add(new ZalleRioItem(zalleRioResouce));
        }
        List<ZalleRioResouce> local = CoolFontManager.getInstance().getDownloadedFonts();
        for (ZalleRioResouce item : local) {
            // The row already holds the add action and maybe the current font, so fonts fill it
            // only up to 11. For example, the action, the current font and 9 downloads make 11,
            // and the loop stops.
            if (mine.size() >= 11) {
                break;
            }
            // Compares by key so the current font is not listed twice.
            if (zalleRioResouce != null && zalleRioResouce.key.equals(item.key)) {
                continue;
            }
            mine.add(new ZalleRioItem(item));
        }
        // Any row that reaches 11 gets the "more" item, making 12 entries. This includes a row of
        // exactly 11 where no font was left out.
        if (mine.size() >= 11) {
            mine.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
        }
        MyFontAdapter myFontAdapter = new MyFontAdapter(mine);
        myFontList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        myFontList.setAdapter(myFontAdapter);
        RequestManager.getInstance().getApiService().getCoolFonts("1").enqueue(new ZalleRioPopularCallback(this));
        // A clickable root consumes touches, so taps on empty panel space do not fall through. Not
        // being focusable keeps it from taking focus.
        view.setClickable(true);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        return view;
    }
}
