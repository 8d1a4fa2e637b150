/*
 * showToast forwards to ime.AppUtils. isAppInstalled asks the package manager for the package and
 * returns false for a null or empty name, or when no such package is found.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
    public static void showToast(int message) {
        ime.AppUtils.showToast(message);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
