/*
 * Drives the keyboard setup screen under Robolectric, starting it from its companion newIntent
 * with an empty Bundle. One test walks all three pages: the first page's button launches the
 * system input method settings, each Keyboard step followed by a pause and resume moves the text
 * to the next page, and the last button finishes with RESULT_OK. The other test only enables the
 * keyboard, leaves with back, and expects RESULT_CANCELED.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.ikeyboard.theme.red.lightning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Keyboard;

@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardActivityTest {

    /**
     * setup() runs create, start and resume, so the returned controller already holds an activity
     * showing its first page.
     */
    private ActivityController<SetupKeyboardActivity> open() {
        Intent intent = SetupKeyboardActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), new Bundle());
        return Robolectric.buildActivity(SetupKeyboardActivity.class, intent).setup();
    }

    /**
     * The id must resolve to a TextView; any other view type throws ClassCastException here.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walksThroughEnableAndSelectThenReturnsOk() {
        ActivityController<SetupKeyboardActivity> controller = open();
        SetupKeyboardActivity activity = controller.get();
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.setupTitle));
        assertEquals(activity.getString(R.string.setup_wizard1_content), text(activity, R.id.setupText));
        activity.findViewById(R.id.setupButton).performClick();
        // Robolectric launches nothing; the shadow only records started intents, so the test reads
        // the next one back to check its action.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Keyboard.enable();
        // The page text is checked only after this pause and resume, so a change in keyboard state
        // is expected to show on the next resume, not at once.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.setup_wizard2_content), text(activity, R.id.setupText));

        Keyboard.select();
        controller.pause().resume();
        assertEquals(activity.getString(R.string.setup_wizard_page_3_content), text(activity, R.id.setupText));
        activity.findViewById(R.id.setupButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingBeforeTheKeyboardIsSelectedIsCanceled() {
        // The keyboard is enabled but never selected, so the flow stops before its last page and
        // leaving counts as canceled.
        Keyboard.enable();
        SetupKeyboardActivity activity = open().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
