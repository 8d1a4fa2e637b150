/*
 * Tests the screen where a user tries out a keyboard theme, built from the companion's local,
 * remote and online intent builders and from createIntent. Theme state lives in the shared
 * ThemeManager singleton. installPack writes a pack folder with a preview PNG and adds its
 * RemoteThemeInfo to savedThemes, and online themes are added to onlineThemes before the screen
 * opens. Once Keyboard.setUp has run, a known theme is applied and becomes currentTheme, while an
 * unknown package is not applied. Further tests check that the rate dialog appears on the second
 * completed setup and that closing hides the soft keyboard.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.red.lightning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import onlinetheme.OnlineThemeInfo;
import remotetheme.RemoteThemeInfo;
import testing.Keyboard;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    /**
     * Robolectric's application, passed to every intent builder here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private TryoutKeyboardActivity open(Intent intent) {
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
    }

    private String title(TryoutKeyboardActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Writes a 4 by 4 PNG named keyboard_preview.png into a new temp folder and registers a
     * RemoteThemeInfo pointing at that folder, using the same value for packageName and
     * remotePackageName.
     */
    static RemoteThemeInfo installPack(String packageName, String name) throws Exception {
        File dir = Files.createTempDirectory("pack").toFile();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream, so the PNG is fully written before any screen
        // reads it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "keyboard_preview.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RemoteThemeInfo info = new RemoteThemeInfo();
        info.packageName = packageName;
        info.remotePackageName = packageName;
        info.name = name;
        info.dir = dir.getAbsolutePath();
        ThemeManager.ThemeManagerHolder.instance.savedThemes.add(info);
        return info;
    }

    @Test
    public void ownPackageShowsAppNameIconAndTimeTitle() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.Companion.buildForLocalTheme(context, context.getPackageName(), "keyboard"));
        assertEquals(activity.getString(R.string.app_name), title(activity));
        ImageView logo = activity.findViewById(R.id.ivThemeLogo);
        // getCreatedFromResId confirms the logo came from the ic_icon resource rather than from a
        // file.
        assertEquals(R.drawable.ic_icon, shadowOf(logo.getDrawable()).getCreatedFromResId());
        TryoutKeyboardTitle first = (TryoutKeyboardTitle) activity.listAdapter.items.get(0);
        // For the app's own package the first list item is a time title: two digits, a colon, two
        // digits, for example 09:45.
        assertTrue(first.title.matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void installedThemeIsShownAndAppliedOnceTheKeyboardIsSetUp() throws Exception {
        Keyboard.setUp();
        RemoteThemeInfo pack = installPack("com.example.theme.pack", "Pack Theme");
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.Companion.buildForRemoteTheme(context, pack.remotePackageName, "detail"));
        assertEquals("Pack Theme", title(activity));
        assertNotNull(((ImageView) activity.findViewById(R.id.ivThemeLogo)).getDrawable());
        // With the keyboard set up, opening applies the pack: themeApplied is true, currentTheme
        // is the same object, and the activate prompt and preview are hidden.
        assertEquals(Boolean.TRUE, activity.getViewModel().themeApplied.getValue());
        assertSame(pack, ThemeManager.ThemeManagerHolder.instance.currentTheme);
        assertEquals(View.GONE, activity.findViewById(R.id.tvActivate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.flPreview).getVisibility());
    }

    @Test
    public void unknownPackageIsNotAppliedButAKnownOnlineThemeIs() {
        Keyboard.setUp();
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.Companion.buildForRemoteTheme(context, "com.example.unknown", "detail"));
        // No saved theme matches this package, so themeApplied is false.
        assertEquals(Boolean.FALSE, activity.getViewModel().themeApplied.getValue());

        OnlineThemeInfo online = new OnlineThemeInfo();
        online.packageName = "com.example.online";
        online.name = "Online";
        ThemeManager.ThemeManagerHolder.instance.onlineThemes.add(online);
        activity = open(TryoutKeyboardActivity.Companion.buildForTheme(context, "store", online));
        assertEquals(Boolean.TRUE, activity.getViewModel().themeApplied.getValue());
        assertSame(online, ThemeManager.ThemeManagerHolder.instance.currentTheme);
    }

    @Test
    public void rateDialogShowsOnTheSecondCompletedSetupOnly() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.createIntent(context));
        // The first completed setup shows no dialog, the second shows the rate dialog, and a third
        // after dismissal shows nothing new, so exactly one dialog was ever shown.
        activity.setupCompleteListener.onSetupComplete();
        assertNull(ShadowDialog.getLatestDialog());
        activity.setupCompleteListener.onSetupComplete();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        activity.setupCompleteListener.onSetupComplete();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void closeHidesTheKeyboardAndFinishes() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.createIntent(context));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is expected to be showing once the screen opens, and the back button
        // hides it before finishing.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.findViewById(R.id.ivBack).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }
}
