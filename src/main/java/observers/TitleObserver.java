package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import databinding.ThemeDetailBinding;

/**
 * LiveData observer whose kind picks what a new value does to its owner.
 */
public final class TitleObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public TitleObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 6 with a non-null value acts, and the value must be a Theme.
        if (kind == 6 && value != null) {
            // the loaded theme's name and description on the detail screen
            ThemeDetailBinding binding = ((ThemeDetailActivity) owner).getBinding();
            Theme theme = (Theme) value;
            binding.nameTV.setText(theme.name);
            binding.descTV.setText(theme.description);
            // A null description hides its view. An empty description still shows it.
            binding.descTV.setVisibility(theme.description == null ? View.GONE : View.VISIBLE);
        }
    }
}
