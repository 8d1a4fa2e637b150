/*
 * Base dialog whose view comes from a ViewBinding that a subclass supplies by overriding
 * createViewBinding or inflateBinding. The binding sits in a public field, so the hooks and any
 * other code holding the dialog can reach its views once onCreateView has run.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog shown through a view binding; once its view exists the hooks run in order: reset, listeners,
 * update.
 */
public abstract class BindingDialogFragment extends BaseDialogFragment {
    public ViewBinding binding;

    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Reached when a subclass overrides neither factory method, so showing such a dialog fails
        // while its view is being created.
        throw new IllegalStateException("no binding for " + getClass().getName());
    }

    public void resetLoadingState() {
    }

    public void setupListeners() {
    }

    public void scheduleUpdate() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        // The binding must not be null here, or getRoot throws.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetLoadingState();
        setupListeners();
        scheduleUpdate();
    }
}
