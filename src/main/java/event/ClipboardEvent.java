package event;

/**
 * An app event on the EventBus: its type and an optional text.
 */
public class ClipboardEvent {
    public final int type;
    public final String text;

    /**
     * Both fields are final, so one event object reaches every subscriber unchanged.
     */
    public ClipboardEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
