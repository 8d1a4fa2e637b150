package common;

import androidx.lifecycle.Observer;

import app.dialog.DownloadProgressDialog;
import databinding.DownloadProgressBinding;
import util.ViewUtils;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class EventObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public EventObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // owner must be a DownloadProgressDialog for kind 8, or the cast throws; a null value
        // leaves the dialog unchanged.
        if (kind == 8 && value != null) {
            // the download failed: the dialog says why
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) owner).binding;
            // Both progress views hide, and the percentage text shows the message instead.
            ViewUtils.hide(binding.loadingBar);
            ViewUtils.hide(binding.pbDownloadPercent);
            ViewUtils.show(binding.tvDownloadPercent);
            binding.tvDownloadPercent.setText(value.toString());
        }
    }
}
