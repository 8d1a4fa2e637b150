/*
 * Builds an HttpCall for each content-service endpoint. One shared instance holds one Api, and
 * each Api method reads the base URL afresh, so a changed preference applies to the next call.
 * Each call names a path and a Gson type for parsing the ResultData wrapper, then takes name and
 * value pairs. Callback's three specific failure hooks default to onFailure, which does nothing
 * unless overridden.
 */
package com.bralerix.request;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.themecreator.model.DiyItem;
import com.bralerix.data.model.dataset.PageList;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.red.lightning.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.io.IOException;

import app.AppContextHolder;
import app.home.HomeTabProvider;
import http.HttpCall;
import http.HttpResponse;

/**
 * Client of the content service. The service's base URL is the "content_base_url" preference,
 * falling back to the content_base_url string resource.
 */
public final class RequestManager {
    /**
     * Preference key read by baseUrl; storing a URL under it in the default shared preferences
     * points later calls at that server.
     */
    public static final String BASE_URL_KEY = "content_base_url";
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final RequestManager INSTANCE = new RequestManager();
    private final Api api = new Api();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return api;
    }

    /**
     * Returns the same Api object as getApi.
     */
    public Api getApiService() {
        return api;
    }

    /**
     * Needs AppContextHolder initialised, which App.onCreate does. The string resource is only the
     * default; a stored preference value wins.
     */
    static String baseUrl() {
        Context context = AppContextHolder.getInstance().getContext();
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(BASE_URL_KEY, context.getString(R.string.content_base_url));
    }

    /**
     * The calls the app makes; each answers a ResultData whose data is the given model.
     */
    public static final class Api {
        /**
         * The anonymous TypeToken subclass keeps the full generic type, such as
         * ResultData<ThemeList>, which a plain class literal would lose to erasure.
         */
        public HttpCall<ResultData<ThemeList>> getThemeList(String key) {
            return new HttpCall<>(baseUrl(), "/list/themes", new TypeToken<ResultData<ThemeList>>() {}.getType(), "key", key);
        }

        public HttpCall<ResultData<PageList<HomeTabProvider.Tab>>> getCategories() {
            return new HttpCall<>(baseUrl(), "/list/categories", new TypeToken<ResultData<PageList<HomeTabProvider.Tab>>>() {}.getType());
        }

        /**
         * page is sent as its decimal string, so page 2 becomes "2"; together with key this gives
         * two name and value pairs.
         */
        public HttpCall<ResultData<PageList<PageItem>>> getHomePage(String key, int page) {
            return new HttpCall<>(baseUrl(), "/list/pages", new TypeToken<ResultData<PageList<PageItem>>>() {}.getType(),
                    "key", key, "page", String.valueOf(page));
        }

        public HttpCall<ResultData<PageList<PageItem>>> getApps() {
            return new HttpCall<>(baseUrl(), "/list/apps", new TypeToken<ResultData<PageList<PageItem>>>() {}.getType());
        }

        public HttpCall<ResultData<ZalleRioEntity>> getCoolFonts(String page) {
            return new HttpCall<>(baseUrl(), "/list/coolfonts", new TypeToken<ResultData<ZalleRioEntity>>() {}.getType(), "page", page);
        }

        public HttpCall<ResultData<PageList<Wallpaper>>> getWallpapers() {
            return new HttpCall<>(baseUrl(), "/list/wallpapers", new TypeToken<ResultData<PageList<Wallpaper>>>() {}.getType());
        }

        /**
         * Single-item paths start with /item. List paths start with /list and wrap their results
         * in PageList, except the theme list and the cool fonts.
         */
        public HttpCall<ResultData<Wallpaper>> getWallpaper(String key) {
            return new HttpCall<>(baseUrl(), "/item/wallpapers", new TypeToken<ResultData<Wallpaper>>() {}.getType(), "key", key);
        }

        public HttpCall<ResultData<PageList<DiyItem>>> getBackgrounds() {
            return new HttpCall<>(baseUrl(), "/list/backgrounds", new TypeToken<ResultData<PageList<DiyItem>>>() {}.getType());
        }

        public HttpCall<ResultData<PageList<ButtonItem>>> getButtons() {
            return new HttpCall<>(baseUrl(), "/list/buttons", new TypeToken<ResultData<PageList<ButtonItem>>>() {}.getType());
        }

        public HttpCall<ResultData<PageList<DiyItem>>> getEffects() {
            return new HttpCall<>(baseUrl(), "/list/effects", new TypeToken<ResultData<PageList<DiyItem>>>() {}.getType());
        }

        public HttpCall<ResultData<Theme>> getTheme(String key) {
            return new HttpCall<>(baseUrl(), "/item/themes", new TypeToken<ResultData<Theme>>() {}.getType(), "key", key);
        }
    }

    /**
     * Kinds of failure that are neither a server answer nor a broken connection.
     */
    public enum Error {
        /**
         * HTTP and PARSE are the two values that onError can receive.
         */
        HTTP, PARSE
    }

    /**
     * Result of a call, always delivered on the main thread. The failure hooks fall back to
     * onFailure.
     */
    public abstract static class Callback {
        /**
         * By default the result is ignored. data is typed Object, so an override must cast it to
         * the model its call asked for.
         */
        public void onSuccess(HttpResponse response, Object data) {
        }

        /**
         * Overriding only onFailure covers server errors, network failures and other errors alike,
         * since each default forwards there.
         */
        public void onServerError(HttpResponse response, String msg) {
            onFailure();
        }

        public void onNetworkFailure(IOException e) {
            onFailure();
        }

        public void onError(Error error, String msg) {
            onFailure();
        }

        public void onFailure() {
        }
    }
}
