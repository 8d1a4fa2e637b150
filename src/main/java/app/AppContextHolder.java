package app;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand; App.onCreate fills it.
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AppContextHolder get() {
        return INSTANCE;
    }

    public final void init(Context context) {
        // Keeps the application context, not the one given, so no activity is held.
        this.context = context.getApplicationContext();
    }

    public final Context getContext() {
        // Null until init has run.
        return context;
    }

    /** Takes down the tip shown over the keyboard, if any. */
    public final void hide() {
        overlay.OverlayManager.getInstance().hide();
    }
}
