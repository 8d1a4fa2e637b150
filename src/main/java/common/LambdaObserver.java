package common;

import androidx.lifecycle.Observer;

import app.dialog.DownloadProgressDialog;
import databinding.DownloadProgressBinding;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class LambdaObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public LambdaObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Null or negative values are ignored; the value must be an Integer, or the cast throws.
        if (kind == 8 && value != null && (Integer) value >= 0) {
            // the download dialog's percentage
            DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) owner).binding;
            binding.pbDownloadPercent.setProgress((Integer) value);
            // A value of 42 shows "42%".
            binding.tvDownloadPercent.setText(value + "%");
        }
    }
}
