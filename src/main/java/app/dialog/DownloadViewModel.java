/*
 * Exposes the detail screen's download state to the download dialog. It shares the detail view
 * model's own LiveData objects, so every value posted there reaches observers here.
 */
package app.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dialog.ThemeDetailViewModel;

/**
 * The download dialog's state; it follows the detail screen's download.
 */
public class DownloadViewModel extends ViewModel {
    public final MutableLiveData<Integer> downloadProgress;
    public final MutableLiveData<Boolean> downloadComplete;
    public final MutableLiveData<String> downloadError;

    public DownloadViewModel(ThemeDetailViewModel detail) {
        // The same LiveData instances are assigned, not copies; setting a value through either
        // view model changes both.
        downloadProgress = detail.downloadProgress;
        downloadComplete = detail.downloadFinished;
        downloadError = detail.errorData;
    }
}
