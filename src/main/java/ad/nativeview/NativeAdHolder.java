package ad.nativeview;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the bound views of one native ad layout.
 */
public class NativeAdHolder implements adbinding.ViewBindingHolder {
    public final ViewBinding binding;

    /**
     * Keeps one generated binding; getRoot hands out its root view.
     */
    public NativeAdHolder(ViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public View getRoot() {
        return binding.getRoot();
    }
}
