/*
 * Shares a caller's text, followed by the app's store listing link, through the system share
 * chooser.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Intent;

public final class ShareHelper {
    private static final String GOOGLE_PLAY_DETAIL_URL = "https://play.google.com/store/apps/details?id=" + "com.ikeyboard.theme.red.lightning";

    public static void shareText(Activity activity, String text) {
        // Returns quietly when there is no live activity to start the chooser from.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            // For example, "Try this" becomes "Try this " plus the URL. A null text turns into the
            // word null.
            String content = text + " " + GOOGLE_PLAY_DETAIL_URL;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
