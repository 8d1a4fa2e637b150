package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;

/**
 * The keyboard: this app's input method service.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME j;
    public static LatinIME instance;

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
        instance = this;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            j = null;
            instance = null;
        }
        super.onDestroy();
    }
}
