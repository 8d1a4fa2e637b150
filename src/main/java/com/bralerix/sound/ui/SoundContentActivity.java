package com.bralerix.sound.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sound content screen.
 */
public class SoundContentActivity extends AppCompatActivity {
    public static final int companionId = 0;
}
