package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The app's one analytics sink: an event is its layout (the screen or part) and item (what
 * happened), with string parameters, logged to Firebase Analytics.
 */
public final class EventReporter {
    public static void report(Context context, String layout, String item, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // A parameter keyed "item" overwrites this value.
        bundle.putString("item", item);
        // Null params log the item alone.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // The layout string is the Firebase event name.
        FirebaseAnalytics.getInstance(context).logEvent(layout, bundle);
    }
}
