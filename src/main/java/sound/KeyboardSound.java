/*
 * A single shared player that plays the system's standard key press effect through the audio
 * service of the app context.
 */
package sound;

import android.content.Context;
import android.media.AudioManager;

import app.AppContextHolder;

/**
 * The keyboard's click sound.
 */
public final class KeyboardSound {
    /**
     * Made once, when the class loads.
     */
    private static final KeyboardSound INSTANCE = new KeyboardSound();

    public static KeyboardSound getInstance() {
        return INSTANCE;
    }

    public void play() {
        AudioManager audio = (AudioManager) AppContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        // No file or volume is involved; it is the platform's own effect.
        audio.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
    }
}
