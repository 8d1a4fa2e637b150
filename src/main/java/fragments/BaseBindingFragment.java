/*
 * Base for fragments whose view comes from a view binding that each subclass creates. The binding
 * is kept in a public field so the subclass's setup steps can reach its views.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment shown through a view binding; once its view exists, initViews then initListeners run.
 */
public abstract class BaseBindingFragment extends Fragment {
    public ViewBinding binding;

    public abstract ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before the root is returned, so it is already set when onViewCreated calls
        // initViews.
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are prepared before any listeners are attached.
        initViews();
        initListeners();
    }
}
