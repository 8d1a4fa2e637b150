/*
 * Handles the popular-fonts response for a ZalleRioPanel. It removes fonts whose preview matches a
 * downloaded font and appends the rest to the panel's popular items up to 11 entries. When that
 * cap is reached it adds a "more" action, then refreshes the adapter. A failure only shows the
 * network-error toast.
 */
package app.zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;
import java.util.ListIterator;

import common.CoolFontManager;

import http.HttpResponse;

import utils.AppUtils;

/**
 * 获取酷炫字体
 */
public final class ZalleRioPopularCallback extends RequestManager.Callback {

    public final ZalleRioPanel panel;

    public ZalleRioPopularCallback(ZalleRioPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onFailure() {
        AppUtils.showToast(R.string.connection_error_network);
    }

    @Override
    public final void onSuccess(HttpResponse response, Object obj) {
        ResultData resultData = (ResultData) obj;
        ZalleRioEntity zalleRioEntity = (ZalleRioEntity) resultData.data;
        if (zalleRioEntity != null) {
            ZalleRioPanel zalleRioPanel = this.panel;
            List<ZalleRioResouce> list = zalleRioEntity.getList();
            // Nothing changes if the panel has no adapter yet or the server list is null or empty.
            if (zalleRioPanel.popularAdapter != null && list != null && !list.isEmpty()) {
                List<Item> popularItems = zalleRioPanel.popularAdapter.items;
                List<ZalleRioResouce> localFonts = CoolFontManager.getInstance().getDownloadedFonts();
                // Removal goes through the ListIterator, so the list can shrink while it is
                // walked. Fonts with an empty preview are always kept.
                for (ListIterator<ZalleRioResouce> listIterator = list.listIterator(); listIterator.hasNext(); ) {
                    ZalleRioResouce next = listIterator.next();
                    if (!TextUtils.isEmpty(next.mPreview)) {
                        for (ZalleRioResouce zalleRioResouce : localFonts) {
                            if (next.mPreview.equals(zalleRioResouce.mPreview)) {
                                // One match is enough: the font goes once, however many local fonts
                                // share its preview.
                                listIterator.remove();
                                break;
                            }
                        }
                    }
                }
                for (ZalleRioResouce popularResouce : list) {
                    // popularItems already starts with the action item, so at most 10 fonts are
                    // added. For example, 15 remaining fonts give 10 added and a size of 11, and
                    // the "more" item then makes 12.
                    if (popularItems.size() >= 11) {
                        break;
                    }
                    popularItems.add(new ZalleRioItem(popularResouce));
                }
                if (popularItems.size() >= 11) {
                    popularItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
                }
                // A full refresh, since fonts and possibly the trailing action item were appended
                // in one pass.
                zalleRioPanel.popularAdapter.notifyDataSetChanged();
            }
        }
    }
}
