package com.bralerix.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keyboard try screen.
 */
public class KeyboardTryActivity extends AppCompatActivity {
}
