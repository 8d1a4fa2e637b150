/*
 * Base fragment whose view comes from the binding that createBinding returns. The binding is
 * stored in both binding and viewBinding, which hold the same object, and the visibility hook is
 * tied to resume and pause.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment shown through a view binding: once the view exists, initViews then initObservers run;
 * onVisibleChanged follows resume and pause.
 */
public abstract class BindingFragment extends Fragment {
    public ViewBinding binding;
    public ViewBinding viewBinding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void initViews() {
    }

    public void initObservers() {
    }

    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // Both fields point at the one binding object, so reading either name gives the same
        // views.
        viewBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleChanged(true);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, mirroring onResume where it runs after super.onResume, so the
        // visible state is true only between those two framework calls.
        onVisibleChanged(false);
        super.onPause();
    }
}
