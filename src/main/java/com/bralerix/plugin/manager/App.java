/*
 * Application entry point. onCreate stores the instance first, then initialises the shared context
 * holder and the theme manager, then registers native ad layouts with AdLoader. getInstance and
 * getContext read the stored instance, so they only work after onCreate; before that, getContext
 * throws a NullPointerException.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import ad.nativeview.MaxNative2Config;
import ad.nativeview.MaxNative3Config;
import ad.nativeview.MaxNative4Style;
import ad.nativeview.MaxNative5Style;
import ad.nativeview.MaxNative6Style;
import ad.nativeview.MaxNativeBannerStyle;
import ad.nativeview.MaxNativeStyle;
import ad.nativeview.NativeAdChoiceFactory5;
import ad.nativeview.NativeAdWithMediaFactory;
import ad.nativeview.NativeAdWithoutMediaFactory;
import ad.nativeview.NativeCardFactory;
import ad.nativeview.NativeCardFactory2;
import ad.nativeview.NativeConstraintFactory3;
import ad.nativeview.NativeFrameFactory4;
import ads.AdLoader;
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

    /**
     * Returns the application context of the stored instance, not the Application object itself.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initialisers run, so App.getContext already works while they run.
        instance = this;
        AppContextHolder.getInstance().init(this);
        ThemeManager.ThemeManagerHolder.instance.init(this);
        registerAdLayouts();
    }

    /**
     * Each native ad slot gets the layout factory and the mediation layout config that serve it.
     */
    private static void registerAdLayouts() {
        // Most slots register twice under one name: a view factory and a mediation style.
        // native_banner and native_ad_without_media each get one registration.
        AdLoader ads = AdLoader.INSTANCE;
        ads.register("native", new NativeCardFactory());
        ads.register("native", new MaxNativeStyle());
        ads.register("native2", new NativeCardFactory2());
        ads.register("native2", new MaxNative2Config());
        ads.register("native3", new NativeConstraintFactory3());
        ads.register("native3", new MaxNative3Config());
        ads.register("native4", new NativeFrameFactory4());
        ads.register("native4", new MaxNative4Style());
        ads.register("native5", new NativeAdChoiceFactory5());
        ads.register("native5", new MaxNative5Style());
        ads.register("native6", new NativeAdWithMediaFactory());
        ads.register("native6", new MaxNative6Style());
        ads.register("native_banner", new MaxNativeBannerStyle());
        ads.register("native_ad_without_media", new NativeAdWithoutMediaFactory());
    }
}
