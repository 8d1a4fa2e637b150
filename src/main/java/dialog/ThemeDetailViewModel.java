/*
 * Holds the detail screen's state as LiveData. A theme arrives through loadTheme, which publishes
 * it and its preview, keeps its download URL and package name, and then calls refresh. refresh
 * reads the theme manager and the download service to pick a DownloadState and the action button's
 * text; it can be called again whenever either may have changed. startTryout only reports an
 * analytics event.
 */
package dialog;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.service.PackThemeDownloadService;
import com.ikeyboard.theme.red.lightning.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import analytics.EventReporter;
import event.EventData;
import theme.ThemeManager;

/**
 * State of the theme detail screen: the theme, its download and what the action button does.
 */
public class ThemeDetailViewModel extends ViewModel {
    public String source = "";
    public String themePackageName = "";
    /**
     * Null until a theme is loaded, so a refresh before that asks the download service about a
     * null URL.
     */
    public String downloadUrl;
    public boolean forVip;
    public final MutableLiveData<Theme> themeData = new MutableLiveData<>();
    /** The action button's text. */
    public final MutableLiveData<Integer> titleData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<DownloadState> downloadStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    /**
     * The same object as downloadProgress, so observers of either see the same values.
     */
    public final MutableLiveData<Integer> progressData = downloadProgress;
    public final MutableLiveData<String> errorData = new MutableLiveData<>();
    public final MutableLiveData<String> previewData = new MutableLiveData<>();
    /**
     * Starts false; refresh sets it false when the theme is installed or failed, and never sets it
     * true.
     */
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> downloadFinished = new MutableLiveData<>();
    public final MutableLiveData<Boolean> invalidKey = new MutableLiveData<>();

    /** Shows a loaded theme; null (the setup flow) shows none. */
    public void loadTheme(Theme theme) {
        // Cleared first, so a null theme still ends the spinner.
        loadingState.setValue(false);
        if (theme == null) {
            return;
        }
        themeData.setValue(theme);
        // The compressed preview is preferred; the full one serves when it is null.
        previewData.setValue(theme.previewCompress != null ? theme.previewCompress : theme.preview);
        downloadUrl = theme.download_url;
        // A package name set before loading is kept; only a null or empty one takes the theme's.
        if (themePackageName == null || themePackageName.isEmpty()) {
            themePackageName = theme.pkg_name;
        }
        refresh();
    }

    /** Works out the download state from the theme manager and the download service. */
    public void refresh() {
        ThemeManager manager = ThemeManager.ThemeManagerHolder.instance;
        int status = PackThemeDownloadService.statusOf(downloadUrl);
        DownloadState state;
        // Installation wins over any download status: an installed or local theme is INSTALLED or
        // APPLIED even while its download is still reported as running or failed.
        if (manager.findRemoteTheme(themePackageName) != null || manager.isLocalTheme(themePackageName)) {
            state = manager.isThemeApplied(themePackageName) ? DownloadState.APPLIED : DownloadState.INSTALLED;
            downloading.setValue(false);
        } else if (status == PackThemeDownloadService.STATUS_RUNNING) {
            state = DownloadState.DOWNLOADING;
        } else if (status == PackThemeDownloadService.STATUS_FAILED) {
            state = DownloadState.FAILED;
            downloading.setValue(false);
            // The service's error for this URL goes to errorData for display.
            errorData.setValue(PackThemeDownloadService.errorOf(downloadUrl));
        } else {
            state = DownloadState.NONE;
        }
        // Only an installed or applied theme gets the apply text; NONE, DOWNLOADING and FAILED all
        // get download. The title is set before the status, so status observers find the new title
        // already in place.
        titleData.setValue(state == DownloadState.APPLIED || state == DownloadState.INSTALLED ? R.string.apply : R.string.download);
        downloadStatus.setValue(state);
    }

    public void startTryout(Context context, String from, boolean setupFlow) {
        EventData.Params params = new EventData.Params();
        params.put("from", from);
        // In the setup flow, the source is reported as setup in place of the stored one.
        params.put("source", setupFlow ? "setup" : source);
        params.put("package", themePackageName);
        EventReporter.report(context, "theme_detail_page", "tryout", params);
    }
}
