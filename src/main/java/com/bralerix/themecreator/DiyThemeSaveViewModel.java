/*
 * Holds the DIY save screen's state as LiveData fields that the screen observes. The constructor
 * takes the custom theme from the intent's "custom_theme" extra, or creates a new one when the
 * extra is missing. It then seeds the preview colour states from the theme's colours and the title
 * from its name. The purchase state starts at PURCHASE, and onClose clears savedTheme when the
 * custom theme was never saved.
 */
package com.bralerix.themecreator;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.plugin.manager.App;

import customtheme.CustomThemeInfo;
import purchase.PurchaseState;
import theme.ThemeInfo;

/**
 * The DIY save screen's state: the custom theme it shows (from the intent), how its preview looks,
 * and whether it still has to be unlocked.
 */
public class DiyThemeSaveViewModel extends ViewModel {
    public final CustomThemeInfo customTheme;
    public ThemeInfo savedTheme;
    public final MutableLiveData<Boolean> toastId = new MutableLiveData<>();
    public final MutableLiveData<PurchaseState> mutableViewConfig = new MutableLiveData<>(PurchaseState.PURCHASE);
    /**
     * This is the same object as mutableViewConfig, so a value set through either field reaches
     * observers of both.
     */
    public final MutableLiveData<PurchaseState> viewConfig = mutableViewConfig;
    public final MutableLiveData<Integer> layoutConfig = new MutableLiveData<>();
    public final MutableLiveData<Integer> vectorKeysState = new MutableLiveData<>();
    public final MutableLiveData<Integer> imageKeysState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emojiState = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> imageNumberState = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> vectorModeState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyTagState = new MutableLiveData<>(false);
    public final MutableLiveData<String> textBtnTitleState = new MutableLiveData<>();
    public final MutableLiveData<Integer> deleteBtnBoundsState = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> bottomBtnBgState = new MutableLiveData<>();
    public final MutableLiveData<Integer> bottomBtnBgColorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyEvent = new MutableLiveData<>();

    public DiyThemeSaveViewModel(Intent intent) {
        CustomThemeInfo theme = (CustomThemeInfo) intent.getSerializableExtra("custom_theme");
        // getSerializableExtra gives null when the extra is absent, and then a theme is built from
        // the app context. This way the lines below always have a theme to read.
        customTheme = theme != null ? theme : CustomThemeInfo.create(App.getContext());
        // Each preview state starts from the theme's colour stored under that key.
        layoutConfig.setValue(customTheme.colors.get("colorKeyboardBackground"));
        vectorKeysState.setValue(customTheme.colors.get("colorKeyText"));
        // Vector and image keys both take the key text colour. The bottom button's fill takes the
        // key colour and its text takes the key text colour.
        imageKeysState.setValue(customTheme.colors.get("colorKeyText"));
        vectorModeState.setValue(customTheme.colors.get("colorKey"));
        bottomBtnBgState.setValue(customTheme.colors.get("colorKey"));
        bottomBtnBgColorState.setValue(customTheme.colors.get("colorKeyText"));
        textBtnTitleState.setValue(customTheme.name);
    }

    /** Leaving the screen: an unsaved custom theme is dropped from the screen's state. */
    public void onClose() {
        // Only an unsaved theme drops savedTheme; a saved one keeps it.
        if (!customTheme.isSaved) {
            savedTheme = null;
        }
    }
}
