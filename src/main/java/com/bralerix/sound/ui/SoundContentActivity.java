package com.bralerix.sound.ui;

import androidx.appcompat.app.AppCompatActivity;

import databinding.PreviewHolder;

/**
 * Sound content screen.
 */
public class SoundContentActivity extends AppCompatActivity {
    public PreviewHolder binding;

    /**
     * Answers binding as it was set; null until something assigns it.
     */
    public PreviewHolder getBinding() {
        return binding;
    }
}
