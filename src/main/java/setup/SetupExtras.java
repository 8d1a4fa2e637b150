/*
 * Builds a new extras bundle marking "keyboard" as the source.
 */
package setup;

import android.os.Bundle;

public final class SetupExtras {
    public static Bundle create() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "keyboard");
        return bundle;
    }
}
