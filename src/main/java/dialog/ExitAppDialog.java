/*
 * Shows the exit confirmation dialog: its binding holds the ok and no text views, setupListeners
 * wires them to click handlers, onCreate logs an exit_pop show event, and onCreateDialog adds a
 * key listener to the platform dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.red.lightning.R;

import analytics.EventLogger;

import base.BindingDialogFragment;

import bindings.ExitAppDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import handlers.DialogClickListener;

import stats.StatsParams;

public final class ExitAppDialog extends BindingDialogFragment {
    public static final int defaultValue = 0;

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false; the root must be a FrameLayout, or the cast in the
        // binding constructor throws.
        View inflate = inflater.inflate(R.layout.exit_app_dialog_fragment, container, false);
        // i10 holds the id under test, noTV before okTV, so the exception names the view that was
        // missing.
        int i10 = R.id.noTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
        if (textView != null) {
            i10 = R.id.okTV;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i10);
            if (textView2 != null) {
                return new ExitAppDialogBinding((FrameLayout) inflate, textView, textView2);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // The binding must already be created before listeners are attached.
        ExitAppDialogBinding binding = (ExitAppDialogBinding) this.binding;
        // Both listeners receive this fragment plus an int code, 3 for ok and 5 for no, through
        // different listener classes.
        binding.okTV.setOnClickListener(new clicks.EntryClickListener(this, 3));
        binding.noTV.setOnClickListener(new DialogClickListener(this, 5));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // event is logged only while attached; the nullable getContext result goes to the logger
        // as it is.
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        // Report that the exit dialog was shown
        EventLogger.log(context, "exit_pop", "show", StatsParams.fromContext(requiredContext));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // The listener is set on the Dialog built by the superclass, so key presses while it is
        // shown reach PurchaseState before the dialog's default key handling.
        onCreateDialog.setOnKeyListener(new PurchaseState(this));
        return onCreateDialog;
    }
}
