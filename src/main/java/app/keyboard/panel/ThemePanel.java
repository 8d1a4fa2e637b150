/*
 * Builds the keyboard's theme menu as three horizontal lists: customized themes, the user's own
 * themes and online themes. The constructor colors the section titles, seeds the online list with
 * a leading action tile and binds each list to its adapter. It also starts an online load on an IO
 * worker that hands off to ThemeLoadTask on the UI thread, fills the first two lists through
 * refreshThemes, and registers for theme changes. Each later theme change rebuilds those two lists
 * in the same way and leaves the online list alone.
 */
package app.keyboard.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import actions.CustomizeOrLoadingAction;
import actions.PreviewOrStoreAction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.red.lightning.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventTracker;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.List;

import adapter.ThemeRecyclerAdapter;
import base.BaseViewHolder;
import loader.ThemeLoadTask;
import theme.ThemeInfo;
import theme.ThemeListeners;
import theme.ThemeManager;

public final class ThemePanel extends BaseViewHolder implements ThemeListeners.ThemeChangeListener {

    /**
     * Each list is shared with its adapter by reference, so refreshThemes clears and refills it in
     * place and then notifies the adapter.
     */
    public final ArrayList customThemes = new ArrayList();
    public final ArrayList myThemes = new ArrayList();
    public final ArrayList onlineThemes = new ArrayList();
    public LatinIME latinIME;
    public CustomThemesAdapter customThemesAdapter;
    public MyThemesAdapter myThemesAdapter;
    public OnlineThemesAdapter onlineThemesAdapter;
    /**
     * Created once and reused as the add tile's listener on every rebuild.
     */
    public final AddThemeClickListener addThemeClickListener = new AddThemeClickListener(this, 4);
    public Context context;
    /**
     * reportClick passes this as the page name.
     */
    public String sourcePage;

    public ThemePanel(Context context, View view, LatinIME latinIME) {
        super(view);
        this.context = context;
        this.latinIME = latinIME;
        ThemeManager themeManager = ThemeManager.ThemeManagerHolder.instance;
        int color = themeManager.getColor("colorSuggested", 0);

        TextView coustomTitle = view.findViewById(R.id.customThemeTV);
        TextView myTitle = view.findViewById(R.id.myThemeTV);
        TextView onlineTitle = view.findViewById(R.id.onlineThemeTV);
        myTitle.setTextColor(color);
        coustomTitle.setTextColor(color);
        onlineTitle.setTextColor(color);

        PreviewOrStoreAction onlineMoreClickListener = new PreviewOrStoreAction(this, 2);
        this.onlineThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, onlineMoreClickListener));

        this.bindRecycler(view.findViewById(R.id.customizedThemesRV), this.customThemesAdapter = new CustomThemesAdapter(this, this.customThemes, this.latinIME));
        this.bindRecycler(view.findViewById(R.id.myThemesRV), this.myThemesAdapter = new MyThemesAdapter(this, this.myThemes, this.latinIME));
        this.bindRecycler(view.findViewById(R.id.onlineThemesRV), this.onlineThemesAdapter = new OnlineThemesAdapter(this, this.onlineThemes, this.latinIME));

        // The load runs on an IO worker and its result reaches ThemeLoadTask on the UI thread; the
        // refreshThemes call below does not wait for it.
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), OnlineThemeSteps.loadOnlineThemes).submit(WorkMode.UI(), new ThemeLoadTask(this));

        this.refreshThemes();

        themeManager.addChangeListener(this);
        themeManager.setEventListener(null);
    }

    /**
     * Reports every click except a theme_recom action from the toolbar page; a null sourcePage
     * fails the first test, so the click is reported.
     */
    public static void reportClick(ThemePanel panel, String action) {
        if (!"toolbar".equals(panel.sourcePage) || !"theme_recom".equals(action)) {
            EventTracker.reportAction(panel.sourcePage, action, "click", null);
        }
    }

    public final void refreshThemes() {
        ArrayList loadedThemes = ThemeManager.ThemeManagerHolder.instance.themes;
        this.customThemes.clear();

        // Slot 0 is always the customize action; themes follow it, capped at 10.
        this.customThemes.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new CustomizeOrLoadingAction(this, 10)));
        int themeCount = 0;

        for (Object loadedTheme : loadedThemes) {
            if (themeCount < 10) {
                this.customThemes.add(new KeyboardThemeItem((ThemeInfo) loadedTheme));
                themeCount++;
            }
        }

        // The more tile appears once the cap is reached, so exactly 10 themes also gets one. For
        // example, 12 themes give the action, 10 themes and the more tile, 12 entries in all.
        if (themeCount >= 10) {
            this.customThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                    new MoreThemesClickListener(this, 4)));
        }

        this.customThemesAdapter.notifyDataSetChanged();

        ThemeManager themeManager = ThemeManager.ThemeManagerHolder.instance;

        // The three sources share one cap of 10 and are taken in order: local, then saved, then
        // DIY. For example, 6 local and 8 saved themes give all 6 local, the first 4 saved and no
        // DIY.
        ArrayList localThemes = themeManager.localThemes;
        ArrayList savedThemes = themeManager.savedThemes;
        List diyThemes = themeManager.getDiyThemes();

        this.myThemes.clear();
        this.myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, this.addThemeClickListener));
        themeCount = 0;

        for (Object obj : localThemes) {
            if (themeCount < 10) {
                this.myThemes.add(new KeyboardThemeItem((ThemeInfo) obj));
                themeCount++;
            }
        }

        for (Object obj : savedThemes) {
            if (themeCount < 10) {
                this.myThemes.add(new KeyboardThemeItem((ThemeInfo) obj));
                themeCount++;
            }
        }

        for (Object obj : diyThemes) {
            if (themeCount < 10) {
                this.myThemes.add(new KeyboardThemeItem((ThemeInfo) obj));
                themeCount++;
            }
        }

        if (themeCount >= 10) {
            this.myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                    new MyThemesMoreClickListener(this, 7)));
        }

        this.myThemesAdapter.notifyDataSetChanged();
    }

    /**
     * Lays the list out horizontally, unreversed, and adds a ThemeScrollListener.
     */
    public final void bindRecycler(RecyclerView recyclerView, ThemeRecyclerAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ThemeScrollListener());
    }

    @Override
    public final void onThemeChanged() {
        this.refreshThemes();
    }
}
