package uistate;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class ProgressObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ProgressObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 7 acts, and the value must be an Integer. Negative values are skipped, so the
        // bar keeps its last percentage; 42 shows as "42%".
        if (kind == 7 && value != null && (Integer) value >= 0) {
            // the detail screen's download percentage
            ThemeDetailBinding binding = ((ThemeDetailActivity) owner).getBinding();
            binding.pbDownloadPercent.setProgress((Integer) value);
            binding.tvDownloadPercent.setText(value + "%");
        }
    }
}
