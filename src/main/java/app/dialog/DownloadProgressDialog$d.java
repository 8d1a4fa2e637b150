package app.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.functions.Function0;

/**
 * Makes the download dialog's view model over its detail screen's download.
 */
public final class DownloadProgressDialog$d implements Function0<ViewModelProvider.Factory> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialog$d(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DownloadViewModel(((ThemeDetailActivity) dialog.requireActivity()).getViewModel());
            }
        };
    }
}
