package common;

import androidx.lifecycle.Observer;

import com.google.gson.internal.f;

import app.dialog.DownloadProgressDialog;
import databinding.DownloadProgressBinding;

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
        if (kind == 8 && value != null) {
            // the download failed: the dialog says why
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) owner).binding;
            f.I(binding.loadingBar);
            f.I(binding.pbDownloadPercent);
            f.g0(binding.tvDownloadPercent);
            binding.tvDownloadPercent.setText(value.toString());
        }
    }
}
