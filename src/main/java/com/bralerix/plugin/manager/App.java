package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import app.AppContextHolder;
import theme.ThemeManager;

/**
 * The application: keeps itself as the process-wide instance and sets up the one app-wide context
 * holder.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.getInstance().init(this);
        ThemeManager.ThemeManagerHolder.instance.init(this);
    }
}
