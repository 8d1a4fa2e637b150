/*
 * Holds one home tab page's list and loads it page by page for requestKey. loadData starts over at
 * page 1 unless loadingMore is true, in which case it asks for the page after the last one and
 * appends. Each reply is mapped to list items, a trailing LoadingItem marks that more pages exist,
 * and a copy of the list is published to pageItems. A fresh load reports through viewState, a
 * load-more through loadMoreState, and both end by clearing loadingMore.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.dataset.PageList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import ads.AdInstance;
import ads.AdLoader;
import http.HttpResponse;
import state.LoadState;

/**
 * A home tab page's list: loaded page by page from the content service for the tab's request key.
 */
public class PreviewHolder extends ViewModel {
    public static final String AD_SLOT = "native_ad_without_media";
    public final MutableLiveData<List<Item>> pageItems = new MutableLiveData<>();
    public final MutableLiveData<LoadState> viewState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadMoreState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>(false);
    /**
     * Sent with every page request.
     */
    public String requestKey = "";
    /**
     * Number of the last page loaded successfully, or 0 before any.
     */
    public int page;
    /**
     * Taken from each reply's hasMore and true until the first reply.
     */
    public boolean hasMore = true;
    /**
     * The working list, which pageItems only ever receives as copies.
     */
    private final ArrayList<Item> items = new ArrayList<>();

    /** Loads the first page, or the next one while loadingMore is set. */
    public void loadData() {
        // Read once, so the reply handler uses the mode the call started in even if loadingMore
        // changes in the meantime.
        final boolean more = Boolean.TRUE.equals(loadingMore.getValue());
        if (!more) {
            page = 0;
            viewState.setValue(LoadState.LOADING);
        }
        // A fresh load resets page to 0 and so asks for page 1; a load-more after page 2 has
        // loaded asks for page 3.
        final int next = page + 1;
        RequestManager.getInstance().getApi().getHomePage(requestKey, next).enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                PageList<PageItem> result = ((ResultData<PageList<PageItem>>) data).data;
                // Only a fresh load replaces the list, while a load-more appends to it.
                if (!more) {
                    items.clear();
                }
                // Drops the previous reply's loading footer before appending, so the footer does
                // not end up in the middle of the list.
                if (!items.isEmpty() && items.get(items.size() - 1) instanceof LoadingItem) {
                    items.remove(items.size() - 1);
                }
                for (PageItem record : result.list) {
                    Item item = toItem(record);
                    if (item != null) {
                        items.add(item);
                    }
                }
                // page advances only on success, so a failed load-more asks for the same page next
                // time.
                page = next;
                hasMore = result.hasMore;
                if (hasMore) {
                    items.add(new LoadingItem());
                }
                // A new list each time gives observers a distinct value that later edits to items
                // do not reach.
                pageItems.setValue(new ArrayList<>(items));
                (more ? loadMoreState : viewState).setValue(LoadState.SUCCESS);
                // Clearing loadingMore lets the scroll listener request the next page again.
                loadingMore.setValue(false);
            }

            @Override
            public void onFailure() {
                (more ? loadMoreState : viewState).setValue(LoadState.ERROR);
                loadingMore.setValue(false);
            }
        });
    }

    /**
     * Maps a reply row by its type. Title and preview rows become their items. An ad row becomes a
     * native ad only when the ad is ready; otherwise it returns null and the row is skipped. Any
     * other type becomes a theme card.
     */
    private static Item toItem(PageItem record) {
        if ("title".equals(record.type)) {
            return new TitleItem(record.title);
        }
        if ("preview".equals(record.type)) {
            return new PreviewItem(record.pkg_name);
        }
        if ("ad".equals(record.type)) {
            AdInstance ad = AdLoader.INSTANCE.getAd(AD_SLOT);
            return ad.isReady(null) ? new NativeAdItem(ad) : null;
        }
        return new ThemePageItem(record);
    }
}
