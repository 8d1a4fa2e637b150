/*
 * Checks the screen that previews and saves a user-made theme, reached the way a user gets there:
 * home, the DIY button, the creator, then save. The creator's intent carries a CustomThemeInfo
 * under "custom_theme", and one test edits that extra before building the screen. Ads come from
 * the shared AdLoader.INSTANCE, whose fill returns an AdInstance that the test can show and
 * reward, so every test clears it afterwards. The reward test follows unlock, ad load, reward,
 * saving into ThemeManager and KeySoundPlayer, then apply, which first routes to keyboard setup
 * and, once Keyboard.setUp has run, sets the current theme.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import ads.AdInstance;
import ads.AdLoader;
import customtheme.CustomThemeInfo;
import databinding.DiyThemeSaveBinding;
import sound.KeySoundPlayer;
import testing.Keyboard;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {

    @After
    public void tearDown() {
        AdLoader.INSTANCE.clear();
    }

    /** The home screen's DIY button, then the creator's save, tapped as a user would, give the screen's intent. */
    private Intent diyButtonIntent() {
        EntryActivity home = Robolectric.buildActivity(EntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class)).setup().get();
        home.findViewById(R.id.diyFloatAction).performClick();
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        creator.findViewById(R.id.tvSave).performClick();
        return shadowOf(creator).getNextStartedActivity();
    }

    private ActivityController<DiyThemeSaveActivity> openFromHome() {
        return Robolectric.buildActivity(DiyThemeSaveActivity.class, diyButtonIntent()).setup();
    }

    /**
     * The cast needs the view to sit in a parent whose layout params carry margins; otherwise it
     * throws ClassCastException.
     */
    private static int leftMargin(View view) {
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Test
    public void showsThePreviewWithKeyMarginsAndItsPanelsOff() {
        DiyThemeSaveActivity activity = openFromHome().get();
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.custom_keyboard_key_margin);
        assertEquals(margin, leftMargin(activity.findViewById(R.id.key_q)));
        // The shift key is expected to carry twice the key margin, so a margin of 6 px gives it a
        // left margin of 12 px.
        assertEquals(2 * margin, leftMargin(activity.findViewById(R.id.key_shift)));
        assertEquals(View.GONE, activity.findViewById(R.id.preview_gesture).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.panel_blur).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.panel_opacity).getVisibility());
        assertFalse(activity.findViewById(R.id.panel_sound).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdUnlock).getVisibility());
    }

    @Test
    public void rewardSavesTheThemeThenApplyAppliesIt() throws Exception {
        Intent intent = diyButtonIntent();
        CustomThemeInfo theme = (CustomThemeInfo) intent.getSerializableExtra("custom_theme");
        // A real three-byte temp file gives theme.sound a path that exists; the later check
        // compares that File with the sound pack's file by path.
        File sound = Files.createTempFile("key", ".ogg").toFile();
        Files.write(sound.toPath(), new byte[]{1, 2, 3});
        theme.sound = sound.getPath();
        // The edited theme is put back into the intent so the extra the screen reads carries the
        // sound path.
        intent.putExtra("custom_theme", theme);
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class, intent).setup().get();
        DiyThemeSaveBinding binding = activity.getBinding();
        // No ad has been filled yet, so the first tap only requests "general_rewarded" and shows
        // the loading indicator while apply stays hidden.
        binding.tvAdUnlock.performClick();
        assertTrue(AdLoader.INSTANCE.loadRequests.contains("general_rewarded"));
        assertEquals(View.VISIBLE, binding.loadingIV.getVisibility());
        assertEquals(View.GONE, binding.tvDiyThemeSaveApply.getVisibility());

        // the ad arrives after the screen opened; the user taps unlock again and watches it
        AdInstance rewarded = AdLoader.INSTANCE.fill("general_rewarded");
        // Filling the ad is expected to hide the loading indicator, and the second tap then shows
        // the ad.
        assertEquals(View.GONE, binding.loadingIV.getVisibility());
        binding.tvAdUnlock.performClick();
        assertTrue(rewarded.shown);
        ThemeManager manager = ThemeManager.ThemeManagerHolder.instance;
        // The reward is expected to swap unlock for apply, save exactly one custom theme matching
        // the package name, and load its sound file into KeySoundPlayer.
        rewarded.grantReward();
        assertEquals(View.VISIBLE, binding.tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, binding.tvAdUnlock.getVisibility());
        assertEquals(1, manager.customThemes.size());
        assertEquals(theme.packageName, manager.customThemes.get(0).packageName);
        assertEquals(sound, KeySoundPlayer.getInstance().soundPack.file);

        binding.tvDiyThemeSaveApply.performClick();
        // Before the keyboard is set up, apply opens SetupKeyboardActivity instead of applying the
        // theme.
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Keyboard.setUp();
        binding.tvDiyThemeSaveApply.performClick();
        // assertSame requires the current theme to be the very object that was saved, not an equal
        // copy.
        assertSame(manager.customThemes.get(0), manager.currentTheme);
    }

    @Test
    public void closeAndBackFinish() {
        DiyThemeSaveActivity activity = openFromHome().get();
        activity.findViewById(R.id.iv_diy_theme_save_close).performClick();
        assertTrue(activity.isFinishing());
        // A fresh screen is opened because the first one is already finishing.
        activity = openFromHome().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
