package bundles;

import android.os.Bundle;

/**
 * Extras that tell keyboard setup where it was opened from.
 */
public class SetupBundles {
    /**
     * Each call returns a new Bundle whose source extra is theme_detail.
     */
    public static Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "theme_detail");
        return bundle;
    }
}
