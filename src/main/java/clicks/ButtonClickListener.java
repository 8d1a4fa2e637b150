package clicks;

import android.os.Bundle;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 8 do nothing. For 8 the owner must be a TryoutKeyboardActivity.
        switch (kind) {
            case 8: {
                // the tryout's activate button opens keyboard setup
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                // The tryout's source reaches setup as the source extra, the same key SetupBundles
                // uses. Setup's result comes back through resultLauncher.
                Bundle bundle = new Bundle();
                bundle.putString("source", activity.source);
                activity.resultLauncher.launch(SetupKeyboardActivity.Companion.newIntent(activity, bundle));
                break;
            }
            default:
                break;
        }
    }
}
