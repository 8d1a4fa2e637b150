package click;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Hands a click to a function of the clicked view.
 */
public class ClickListenerWrapper implements View.OnClickListener {
    /**
     * A raw Function1: the clicked view is its only argument, and its result is ignored.
     */
    private final Function1 action;

    public ClickListenerWrapper(Function1 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke(view);
    }
}
