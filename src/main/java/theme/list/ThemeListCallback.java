/*
 * Handles the result of the theme list request that ThemeListFragment starts. On success with a
 * non-empty list it switches the empty layout to content, turns each theme into a grid thumbnail
 * and replaces the adapter's items. Every other outcome goes through
 * ThemeListFragment.showEmptyMessage with a message text. Success and network failure first check
 * that the fragment still has a live, attached activity, since the reply can arrive after the
 * screen is gone.
 */
package theme.list;

import android.app.Activity;
import android.text.TextUtils;

import com.ikeyboard.theme.red.lightning.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;

import java.io.IOException;
import java.util.ArrayList;

import adapter.ThemeThumbAdapter;

import app.AppContextHolder;

import http.HttpResponse;

import theme.ThemeManager;

import utils.AppUtils;

public final class ThemeListCallback extends RequestManager.Callback {
    public final ThemeListFragment fragment;

    public ThemeListCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HttpResponse task, Object data) {
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            boolean finishing = activity != null && activity.isFinishing();
            // Replies for a finishing or removed screen are dropped silently, without the empty
            // message.
            if (!finishing && !this.fragment.isDetached() && this.fragment.isAdded()) {
                ThemeList themeList = null;
                // A missing body, missing data or a missing or empty theme list all lead to the
                // empty-data message below.
                if (task != null && task.body != null) {
                    // The body is taken as a ResultData wrapping a ThemeList.
                    themeList = (ThemeList) ((ResultData) task.body).data;
                    if (themeList != null && themeList.themeList != null && !themeList.themeList.isEmpty()) {
                        ThemeListFragment themeListFragment = this.fragment;
                        // If the fragment was detached in the meantime, the method returns without
                        // touching any view.
                        if (!themeListFragment.isDetached() && themeListFragment.isAdded()) {
                            if (themeListFragment.emptyLayout != null) {
                                themeListFragment.emptyLayout.setContentVisible(true);
                                themeListFragment.emptyLayout.setEmptyVisible(false);
                                themeListFragment.emptyLayout.setLoadingVisible(false);
                            }
                            ArrayList thumbs = new ArrayList<>();
                            int size = themeList.themeList.size();
                            int i = 0;
                            // Every theme is walked; installed or local ones are dropped only
                            // while more than 8 remain, so a short list still shows whole.
                            while (i < size) {
                                Theme theme = themeList.themeList.get(i);
                                // Filtering is skipped for lists of 8 or fewer. Example: 10 themes
                                // whose first three are installed: the first is removed (size 9),
                                // the second too (size 8), and the third is kept because size is
                                // no longer above 8. The removal edits the response list itself.
                                if (size > 8 && (AppUtils.isAppInstalled(AppContextHolder.getInstance().getContext(), theme.pkg_name)
                                        || ThemeManager.Holder.INSTANCE.isLocalTheme(theme.pkg_name))) {
                                    // drop themes already on the device; the index stays on the next entry
                                    themeList.themeList.remove(i);
                                    size--;
                                    continue;
                                }
                                String preview = theme.preview;
                                if (!TextUtils.isEmpty(theme.previewCompress)) {
                                    preview = theme.previewCompress;
                                }
                                // The last argument is true for even positions among the kept
                                // themes, since i counts kept entries only and a removal does not
                                // advance it.
                                SingleCategoryThemeThumb thumb = new SingleCategoryThemeThumb(preview, "GET",
                                        theme.pkg_name, theme.download_url, theme.key, theme.name, i % 2 == 0);
                                thumbs.add(thumb);
                                i++;
                            }
                            ThemeThumbAdapter adapter = themeListFragment.adapter;
                            // Without an adapter the thumbnails are discarded, though the content
                            // view is already shown.
                            if (adapter == null) {
                                return;
                            }
                            // Clearing before adding replaces the old rows instead of appending to
                            // them.
                            adapter.items.clear();
                            adapter.items.addAll(thumbs);
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
                ThemeListFragment.showEmptyMessage(this.fragment, this.fragment.getString(R.string.empty_data));
            }
        }
    }

    @Override
    public void onServerError(HttpResponse task, String msg) {
        // Unlike the other paths, this shows a fixed English text and does no activity check;
        // showEmptyMessage still checks that the fragment is attached.
        ThemeListFragment.showEmptyMessage(this.fragment, "Server Error!");
    }

    @Override
    public void onNetworkFailure(IOException e) {
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            // A context is also required because getString below reads resources through the
            // fragment.
            boolean canShow = (activity == null || !activity.isFinishing()) && !this.fragment.isDetached()
                    && this.fragment.isAdded() && this.fragment.getContext() != null;
            if (canShow) {
                ThemeListFragment.showEmptyMessage(this.fragment, this.fragment.getString(R.string.server_error_text));
            }
        }
    }

    @Override
    public void onError(RequestManager.Error httpError, String eMsg) {
        // The request manager's own message text is shown as is.
        ThemeListFragment.showEmptyMessage(this.fragment, eMsg);
    }
}
