/*
 * Holds the exit dialog's views: the FrameLayout that getRoot returns and the two choice texts,
 * noTV and okTV, kept as final fields set once by the constructor.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of exit_app_dialog_fragment.
 */
public class ExitAppDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView noTV;
    public final TextView okTV;

    public ExitAppDialogBinding(FrameLayout rootView, TextView noTV, TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
