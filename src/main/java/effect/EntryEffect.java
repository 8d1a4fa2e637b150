package effect;

import entry.BaseEntry;
import util.Prefs;

/**
 * An animation of a strip entry; showCount is how often it was shown so far.
 */
public class EntryEffect {
    public final BaseEntry entry;
    public int showCount;

    public EntryEffect(BaseEntry entry) {
        this.entry = entry;
        // Read once here; later changes to the stored count are not seen by this object.
        showCount = Prefs.getInt("theme_anim_show_count_v2", 0);
    }
}
