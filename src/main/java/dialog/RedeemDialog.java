/*
 * Shows the redeem dialog: createViewBinding checks that eight named child views exist and wraps
 * them in a RedeemDialogBinding, setupListeners wires the more-apps text and the close icon, and
 * onCreate logs a redeem_pop show event. Once the view exists, onViewCreated starts a coroutine in
 * the fragment's lifecycle scope, and scheduleUpdate posts an action onto the root view's message
 * queue.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import actions.CustomizeOrLoadingAction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import clicks.NavigationClickListener;
import clicks.DismissClickListener;
import com.ikeyboard.theme.red.lightning.R;

import analytics.EventLogger;

import base.BindingDialogFragment;

import bindings.RedeemDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import stats.StatsParams;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RedeemDialog extends BindingDialogFragment {
    public static final int defaultValue = 0;
    /** Set once the apps list has loaded or failed, so the loading bar is not shown again. */
    public boolean loaded;

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, and the root must be a LinearLayout for the cast when the binding
        // is built.
        View inflate = inflater.inflate(R.layout.redeem_dialog_fragment, container, false);
        // i10 follows each lookup, so the exception reports the first missing id in the order
        // appsRV, closeIV, contentLayout, ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV;
        // with only loadingPB absent, the message names loadingPB.
        int i10 = R.id.appsRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i10);
        if (recyclerView != null) {
            i10 = R.id.closeIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
            if (imageView != null) {
                i10 = R.id.contentLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i10);
                if (linearLayout != null) {
                    i10 = R.id.ctaLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i10);
                    if (frameLayout != null) {
                        i10 = R.id.listLayout;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i10);
                        if (frameLayout2 != null) {
                            i10 = R.id.loadingPB;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i10);
                            if (progressBar != null) {
                                i10 = R.id.moreAppsTV;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
                                if (textView != null) {
                                    i10 = R.id.titleTV;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i10);
                                    if (textView2 != null) {
                                        // Nine positional arguments: the root, then the eight
                                        // views in lookup order; swapping the two FrameLayouts or
                                        // the two TextViews would still compile.
                                        return new RedeemDialogBinding((LinearLayout) inflate, recyclerView, imageView, linearLayout, frameLayout, frameLayout2, progressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupListeners() {
        // Casting this.binding assumes it came from createViewBinding above, so the binding must
        // exist before this runs.
        RedeemDialogBinding binding = (RedeemDialogBinding) this.binding;
        binding.moreAppsTV.setOnClickListener(new NavigationClickListener(this, 1));
        binding.closeIV.setOnClickListener(new DismissClickListener(this, 3));
    }

    /**
     * View.post queues the action on the main thread's message queue, so it runs later rather than
     * inside this call; it reads the binding, which must already exist.
     */
    @Override
    public void scheduleUpdate() {
        ((RedeemDialogBinding) this.binding).rootView.post(new CustomizeOrLoadingAction(this, 13));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Context requiredContext = requireContext();
        // requireContext throws if the fragment is detached, so the show event is logged only
        // while attached.
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        // Report that the redeem dialog was shown
        EventLogger.log(context, "redeem_pop", "show", StatsParams.fromContext(requiredContext));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Key events on the platform dialog go to RedeemDialogKeyListener before the dialog's
        // default key handling.
        onCreateDialog.setOnKeyListener(new RedeemDialogKeyListener(this));
        return onCreateDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // lifecycleScope follows the fragment's lifecycle, not its view's, so the launched work is
        // cancelled when the fragment is destroyed; CoroutineStart.DEFAULT schedules it to start
        // at once on the scope's dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeCreatorManager(this, null));
    }
}
