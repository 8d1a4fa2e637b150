package common;

import android.view.View;

import androidx.lifecycle.Observer;

import app.dialog.DownloadProgressDialog;
import databinding.DownloadProgressBinding;
import util.ViewUtils;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class ValueObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ValueObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only an exact Boolean TRUE acts; false or null leaves the dialog unchanged. owner must
        // be a DownloadProgressDialog.
        if (kind == 7 && Boolean.TRUE.equals(value)) {
            // download complete: the dialog offers to apply the theme
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) owner).binding;
            // The progress views hide, so only the tick and the action remain.
            ViewUtils.hide(binding.loadingBar);
            ViewUtils.hide(binding.pbDownloadPercent);
            ViewUtils.hide(binding.tvDownloadPercent);
            binding.ivDownloadComplete.setVisibility(View.VISIBLE);
            binding.tvAction.setVisibility(View.VISIBLE);
        }
    }
}
