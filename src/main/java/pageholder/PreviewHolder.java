package pageholder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardItemBinding;

/**
 * A list row with a keyboard preview and its apply button.
 */
public class PreviewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the adapter can reach the preview and apply button views.
     */
    public final PreviewKeyboardItemBinding binding;

    public PreviewHolder(PreviewKeyboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
