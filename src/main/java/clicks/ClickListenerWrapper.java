/*
 * Re-exports click.ClickListenerWrapper here, passing the function on unchanged.
 */
package clicks;

import kotlin.jvm.functions.Function1;

public class ClickListenerWrapper extends click.ClickListenerWrapper {
    public ClickListenerWrapper(Function1 action) {
        super(action);
    }
}
