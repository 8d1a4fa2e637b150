/*
 * Shows a theme download's progress in a dialog fragment. Its view model lives in the hosting
 * activity's ViewModelStore and is built over the ThemeDetailActivity's own view model.
 * inflateBinding binds every required child view. setupListeners then observes progress,
 * completion and error, and makes the action button report "apply_theme" as a fragment result
 * before dismissing. It also shows and preloads a native ad. resetLoadingState returns the views
 * to a zero-progress loading state.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.red.lightning.R;

import ads.AdLoader;

import kotlin.Unit;

import databinding.DownloadProgressBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import util.ViewUtils;

public final class DownloadProgressDialog extends base.BindingDialogFragment {
    public static final Companion companion = new Companion();
    /**
     * Created on the first getViewModel call. Both producers call requireActivity, so that first
     * call must happen while the fragment is attached. Any other requester of DownloadViewModel in
     * the same activity gets this same instance.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
            new StoreProducer(this), new FactoryProducer(this));

    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) viewModel.getValue();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and does not attach to the container, because
        // the binding hands back the root itself.
        View rootView = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, container, false);
        // i10 always holds the ID currently being looked up, so the exception below names the
        // first view that was not found.
        int i10 = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, i10);
        if (adContainer != null) {
            i10 = R.id.ivDownloadComplete;
            AppCompatImageView ivDownloadComplete = ViewBindings.findChildViewById(rootView, i10);
            if (ivDownloadComplete != null) {
                i10 = R.id.loadingBar;
                ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, i10);
                if (loadingBar != null) {
                    i10 = R.id.pbDownloadPercent;
                    ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(rootView, i10);
                    if (pbDownloadPercent != null) {
                        i10 = R.id.tvAction;
                        AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, i10);
                        if (tvAction != null) {
                            i10 = R.id.tvDownloadPercent;
                            AppCompatTextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, i10);
                            if (tvDownloadPercent != null) {
                                i10 = R.id.viewBlocking;
                                View viewBlocking = ViewBindings.findChildViewById(rootView, i10);
                                if (viewBlocking != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    return new DownloadProgressBinding((LinearLayout) rootView, adContainer, ivDownloadComplete, loadingBar, pbDownloadPercent, tvAction, tvDownloadPercent, viewBlocking);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if tvAction is absent, the message
        // ends with the resource name of R.id.tvAction.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i10)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void setupListeners() {
        // the number selects which handler the shared observer class runs
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(),
                new common.LambdaObserver(this, 8));
        getViewModel().downloadComplete.observe(getViewLifecycleOwner(),
                new common.ValueObserver(this, 7));
        getViewModel().downloadError.observe(getViewLifecycleOwner(),
                new common.EventObserver(this, 8));
        DownloadProgressBinding binding = (DownloadProgressBinding) this.binding;
        // A one-argument function, as super(1) declares, run through the click wrapper. It
        // publishes the result under "request_code_download" with result_code_result set to
        // "apply_theme", and only then dismisses the dialog.
        class SetupListenersclick0 extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                FragmentKt.setFragmentResult(DownloadProgressDialog.this, "request_code_download",
                        BundleKt.bundleOf(new kotlin.Pair("result_code_result", "apply_theme")));
                dismiss();
                return Unit.INSTANCE;
            }

            public SetupListenersclick0() {
                super(1);
            }
        }
        binding.tvAction.setOnClickListener(new click.ClickListenerWrapper(new SetupListenersclick0()));
        FragmentActivity activity = requireActivity();
        // Shows the native5 placement in adContainer, then preloads the same placement with the
        // same activity.
        AdLoader.INSTANCE.show(binding.adContainer, "native5", null, activity);
        AdLoader.INSTANCE.preload(activity, "native5", null);
    }

    @Override
    public final void resetLoadingState() {
        // Hides the completion icon and the action button, shows the spinner, and shows both
        // percent views reset to 0 and "0%". Running it again always lands on the same state.
        DownloadProgressBinding binding = (DownloadProgressBinding) this.binding;
        ViewUtils.hide(binding.ivDownloadComplete);
        ViewUtils.show(binding.loadingBar);
        ViewUtils.hide(binding.tvAction);
        binding.pbDownloadPercent.setProgress(0);
        binding.tvDownloadPercent.setText("0%");
        ViewUtils.show(binding.pbDownloadPercent);
        ViewUtils.show(binding.tvDownloadPercent);
        // Gives the blocking view its own click listener, so taps on it are handled there.
        binding.viewBlocking.setOnClickListener(new listeners.IndexedClickListener(this, 7));
    }

    public static final class Companion {
    }

    /**
     * The download dialog's view model lives in its activity's store.
     */
    public static final class StoreProducer implements Function0<ViewModelStore> {
        private final DownloadProgressDialog dialog;

        StoreProducer(DownloadProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public ViewModelStore invoke() {
            // requireActivity throws IllegalStateException if the dialog is not attached when the
            // model is first resolved.
            return dialog.requireActivity().getViewModelStore();
        }
    }

    /**
     * Makes the download dialog's view model over its detail screen's download.
     */
    public static final class FactoryProducer implements Function0<ViewModelProvider.Factory> {
        private final DownloadProgressDialog dialog;

        FactoryProducer(DownloadProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            return new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // Ignores modelClass and always builds a DownloadViewModel. The hosting
                    // activity must be a ThemeDetailActivity, or this cast fails.
                    return (T) new DownloadViewModel(((ThemeDetailActivity) dialog.requireActivity()).getViewModel());
                }
            };
        }
    }
}
