/*
 * Singleton that records copied text: watch registers it with the system ClipboardManager, and
 * each primary-clip change that carries non-empty text goes to add. The history is a JSON array of
 * ClipBoardItem stored under "items" in the "clipboard" preferences. Every synchronized method
 * reads the whole list, changes it and writes it back; items are matched by their content, and add
 * keeps a single entry per text.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppContextHolder;

/**
 * The clipboard history: what the user copied while the keyboard ran, kept in shared preferences.
 */
public final class ClipboardStore implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final ClipboardStore INSTANCE = new ClipboardStore();
    /**
     * Set by watch and read in onPrimaryClipChanged; it is null until watch runs.
     */
    private ClipboardManager clipboard;

    public static ClipboardStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
    }

    public synchronized List<ClipBoardItem> getItems() {
        // Decodes the stored JSON on each call and wraps it in a new ArrayList because
        // Arrays.asList alone is fixed-size and add and remove change the list; a missing key
        // decodes "[]" to an empty list.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs().getString("items", "[]"), ClipBoardItem[].class)));
    }

    private void save(List<ClipBoardItem> items) {
        // apply writes to disk asynchronously, but the next getItems already sees the new value
        // from SharedPreferences' in-memory copy.
        prefs().edit().putString("items", new Gson().toJson(items)).apply();
    }

    /** Keeps a text: a new one is added, a known one becomes the newest. */
    public synchronized void add(String text) {
        List<ClipBoardItem> items = getItems();
        for (ClipBoardItem item : items) {
            if (item.getContent().equals(text)) {
                item.setTimestamp(System.currentTimeMillis());
                save(items);
                return;
            }
        }
        items.add(new ClipBoardItem(text, System.currentTimeMillis()));
        save(items);
    }

    /** Stores the pin state and time of the item with this text. */
    public synchronized void update(ClipBoardItem changed) {
        List<ClipBoardItem> items = getItems();
        for (ClipBoardItem item : items) {
            // Every item with equal content is updated, not just the first one.
            if (item.getContent().equals(changed.getContent())) {
                item.setTop(changed.isTop());
                item.setTimestamp(changed.getTimestamp());
            }
        }
        save(items);
    }

    public synchronized void remove(ClipBoardItem removed) {
        List<ClipBoardItem> items = getItems();
        items.removeIf(item -> item.getContent().equals(removed.getContent()));
        save(items);
    }

    public void watch(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
    }

    public void unwatch(Context context) {
        if (clipboard != null) {
            clipboard.removePrimaryClipChangedListener(this);
        }
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first clip item's text is used; a clip with no items, or an item without text,
        // gives null and is skipped.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text != null && text.length() > 0) {
            add(text.toString());
        }
    }
}
