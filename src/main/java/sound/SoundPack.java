package sound;

import java.io.File;

/**
 * A key sound file and the volume it plays at.
 */
public final class SoundPack {
    public final File file;
    /**
     * Full volume until setVolume is called.
     */
    public float volume = 1f;

    public SoundPack(File file) {
        this.file = file;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
