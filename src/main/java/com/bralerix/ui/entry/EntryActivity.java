package com.bralerix.ui.entry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.red.lightning.R;

import theme.list.ThemeListFragment;

/**
 * The launcher activity; opened with MORE_APPS it shows the store's theme list.
 */
public class EntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        if (savedInstanceState == null && getIntent().getBooleanExtra("MORE_APPS", false)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.entry_container, new ThemeListFragment())
                    .commitNow();
        }
    }
}
