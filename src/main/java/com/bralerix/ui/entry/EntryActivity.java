package com.bralerix.ui.entry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.red.lightning.R;

import app.home.KeyboardHomeFragment;
import dialog.ExitAppDialog;
import theme.list.ThemeListFragment;

/**
 * The launcher activity: the home screen, or with MORE_APPS the store's theme list.
 */
public class EntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        // Only on first creation; after recreation the restored fragment is kept rather than
        // replaced.
        if (savedInstanceState == null) {
            boolean moreApps = getIntent().getBooleanExtra("MORE_APPS", false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.entry_container, moreApps ? new ThemeListFragment() : new KeyboardHomeFragment())
                    .commitNow();
        }
    }

    /** Back on the home screen asks whether to leave the app. */
    @Override
    public void onBackPressed() {
        // The theme list opened with MORE_APPS closes on back without asking.
        if (getSupportFragmentManager().findFragmentById(R.id.entry_container) instanceof KeyboardHomeFragment) {
            new ExitAppDialog().show(getSupportFragmentManager(), "exit_app");
        } else {
            super.onBackPressed();
        }
    }
}
