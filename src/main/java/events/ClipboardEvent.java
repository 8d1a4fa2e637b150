package events;

public class ClipboardEvent extends event.ClipboardEvent {
    public ClipboardEvent(int type, String text) {
        super(type, text);
    }
}
