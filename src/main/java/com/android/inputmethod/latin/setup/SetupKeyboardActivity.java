/*
 * Setup screen with one button whose action depends on the page that refresh picks from the
 * keyboard's status. If the keyboard is not enabled, page 0 opens input-method settings; if it is
 * enabled but not selected, page 1 opens the system picker; otherwise page 2 finishes. refresh
 * runs on resume and whenever the window gains focus, so the page changes as soon as the user
 * comes back from either system screen.
 */
package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.inputmethod.latin.setup.ui.model.resource.SetupResource;
import com.android.inputmethod.latin.setup.ui.model.resource.SetupResourceNewUiFactory;
import com.ikeyboard.theme.red.lightning.R;

import ime.ImeStatus;

/**
 * Keyboard setup wizard: page 1 enables this keyboard in the system settings, page 2 selects it, page
 * 3 says it is ready. The result is RESULT_OK once the keyboard is enabled and selected.
 */
public class SetupKeyboardActivity extends AppCompatActivity {
    /**
     * Companion-style instance, so callers write SetupKeyboardActivity.Companion.newIntent.
     */
    public static final Companion Companion = new Companion();

    public SetupResource resource;
    /**
     * Stays -1 until the first refresh; onAction treats any value other than 0 and 1 as done.
     */
    public int page = -1;
    private TextView titleView;
    private TextView textView;
    private ImageView imageView;
    private Button button;

    public static final class Companion {
        public Intent newIntent(Context context, Bundle bundle) {
            // The caller's bundle travels as the single extra "extra_bundle".
            return new Intent(context, SetupKeyboardActivity.class).putExtra("extra_bundle", bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_keyboard_activity);
        // Default result, so leaving before page 2 is reached reports a cancel to the launcher.
        setResult(RESULT_CANCELED);
        resource = new SetupResourceNewUiFactory().getSetupResource(this);
        titleView = findViewById(R.id.setupTitle);
        textView = findViewById(R.id.setupText);
        imageView = findViewById(R.id.setupImage);
        button = findViewById(R.id.setupButton);
        TextView privacy = findViewById(R.id.setupPrivacy);
        findViewById(R.id.setupRoot).setBackground(resource.getBackgroundDrawable());
        titleView.setTextColor(resource.getTitleTextColor());
        textView.setTextColor(resource.getContentTextColor());
        privacy.setTextColor(resource.getPrivacyTextColor());
        privacy.setLinkTextColor(resource.getPrivacyLinkColor());
        button.setTextColor(resource.getBtnTextColorStateList());
        button.setBackground(resource.getBtnBackgroundDrawable());
        button.setOnClickListener(v -> onAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The input-method picker opens over this window, so regaining focus also updates the page
        // when the picker closes.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            refresh();
        }
    }

    /** Shows the page of the keyboard's current state. */
    public void refresh() {
        if (!ImeStatus.isImeEnabled(this)) {
            showPage(0);
        } else if (!ImeStatus.isImeSelected(this)) {
            showPage(1);
        } else {
            // Once set, RESULT_OK stays even if a later refresh finds the keyboard no longer
            // selected, since no branch resets it.
            setResult(RESULT_OK);
            showPage(2);
        }
    }

    private void showPage(int index) {
        page = index;
        String[] titles = resource.getTitles();
        String[] texts = resource.getTexts();
        int[] images = resource.getImageResIds();
        // Clamping lets a resource with fewer entries than pages reuse its last entry; for
        // example, with two titles, page 2 shows titles[1].
        titleView.setText(titles[Math.min(index, titles.length - 1)]);
        textView.setText(texts[Math.min(index, texts.length - 1)]);
        imageView.setImageResource(images[Math.min(index, images.length - 1)]);
        int[] actions = {R.string.setup_step_enable, R.string.setup_step_select, R.string.setup_step_done};
        // Not clamped: index must be 0, 1 or 2, and refresh only ever passes these.
        button.setText(actions[index]);
    }

    private void onAction() {
        if (page == 0) {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else if (page == 1) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else {
            finish();
        }
    }
}
