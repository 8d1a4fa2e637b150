package app.dialog;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The download dialog's view model lives in its activity's store.
 */
public final class DownloadProgressDialog$c implements Function0<ViewModelStore> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialog$c(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        return dialog.requireActivity().getViewModelStore();
    }
}
