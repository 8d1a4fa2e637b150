/*
 * Provides two permission checks for an activity: whether a permission needs asking for at all on
 * this Android version, and whether it is already granted.
 */
package app.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    /** Storage writes need the permission only from Android 6 up to Android 9. */
    public static boolean isPermissionNeeded(Activity activity, String permission) {
        // Every permission other than storage write counts as needed, while storage write counts
        // only on API 23 through 28.
        return !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
    }

    public static boolean isPermissionGranted(Activity activity, String permission) {
        // Granted only when the check returns PERMISSION_GRANTED; any other result counts as not
        // granted.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
