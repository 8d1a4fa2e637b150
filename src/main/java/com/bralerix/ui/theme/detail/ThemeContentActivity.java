package com.bralerix.ui.theme.detail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Theme content screen.
 */
public class ThemeContentActivity extends AppCompatActivity {
}
