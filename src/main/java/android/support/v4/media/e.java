package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import event.ClipboardEvent;

/**
 * Posts an app event of the given type on the bus.
 */
public final class e {
    public static void i(int type, String text, EventBus bus) {
        bus.post(new ClipboardEvent(type, text));
    }
}
