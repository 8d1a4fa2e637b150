package sound;

/**
 * Holds the sound pack that key presses play; null means the default sound.
 */
public final class KeySoundPlayer {
    private static final KeySoundPlayer INSTANCE = new KeySoundPlayer();
    public SoundPack soundPack;

    public static KeySoundPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Null switches back to the default key sound.
     */
    public void setSoundPack(SoundPack soundPack) {
        this.soundPack = soundPack;
    }
}
