package tryoutmodel;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Started when the tryout screen opens: from then on the chat list shows the view model's items.
 */
public final class InitCoroutine implements Function2<Object, Object, Object> {
    private final TryoutKeyboardActivity activity;

    /**
     * The continuation is not kept.
     */
    public InitCoroutine(TryoutKeyboardActivity activity, Object continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The activity is the lifecycle owner, so updates stop once it is destroyed. Each new list
        // replaces every adapter row.
        activity.getViewModel().items.observe(activity, activity.listAdapter::setItems);
        return Unit.INSTANCE;
    }
}
