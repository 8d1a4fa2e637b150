/*
 * Keeps the downloaded cool fonts as a Gson JSON array under "downloaded" and the selected key
 * under "current", in the "cool_fonts" preferences. Nothing is cached: each call reads and parses
 * them again, so a download or select shows up in the next read.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppContextHolder;

/**
 * The cool fonts the user downloaded, and the one in use; kept in shared preferences.
 */
public final class CoolFontManager {
    private static final CoolFontManager INSTANCE = new CoolFontManager();

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("cool_fonts", Context.MODE_PRIVATE);
    }

    public List<ZalleRioResouce> getDownloadedFonts() {
        // When nothing is stored, "[]" parses to an empty list; the ArrayList copy lets download
        // append to it.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs().getString("downloaded", "[]"), ZalleRioResouce[].class)));
    }

    /** The downloaded font of this key; the empty key gives the font in use, if any. */
    public ZalleRioResouce getFont(String key) {
        String wanted = TextUtils.isEmpty(key) ? prefs().getString("current", "") : key;
        for (ZalleRioResouce font : getDownloadedFonts()) {
            // An empty wanted key matches no font, so with nothing selected the result is null.
            if (!TextUtils.isEmpty(wanted) && wanted.equals(font.key)) {
                return font;
            }
        }
        return null;
    }

    public void download(ZalleRioResouce font) {
        List<ZalleRioResouce> fonts = getDownloadedFonts();
        if (getFont(font.key) == null) {
            fonts.add(font);
            prefs().edit().putString("downloaded", new Gson().toJson(fonts)).apply();
        }
    }

    public void select(ZalleRioResouce font) {
        // The key is stored even for a font that was never downloaded; getFont then finds no match
        // for it.
        prefs().edit().putString("current", font.key).apply();
    }
}
