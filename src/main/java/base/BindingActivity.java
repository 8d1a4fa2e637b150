package base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * An activity shown through a view binding. onCreate makes the binding, shows it, then runs the
 * hooks in order: intent data, views, completion. Subclasses override the hooks under either of
 * their names.
 */
public abstract class BindingActivity<T extends ViewBinding> extends com.bralerix.ui.BaseActivity {
    public T binding;
    public boolean destroyed;

    /**
     * A subclass that overrides none of createBinding, inflateBinding or getViewBinding throws
     * IllegalStateException in onCreate.
     */
    public ViewBinding createBinding() {
        return inflateBinding();
    }

    public T inflateBinding() {
        return getViewBinding();
    }

    public T getViewBinding() {
        throw new IllegalStateException("no binding for " + getClass().getName());
    }

    public void loadIntentData() {
        initFromIntent();
    }

    public void initFromIntent() {
    }

    public void initViews() {
        initUi();
    }

    public void initUi() {
    }

    public String getPageName() {
        return getLogTag();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public void onInitComplete() {
    }

    public T getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the binding made must be a T.
        binding = (T) createBinding();
        // The content is set before the hooks, so they can reach views through the binding.
        setContentView(binding.getRoot());
        loadIntentData();
        initViews();
        onInitComplete();
    }

    @Override
    protected void onDestroy() {
        // Set before super, so code running during destruction already sees it.
        destroyed = true;
        super.onDestroy();
    }
}
