package sound;

import java.io.File;

/**
 * Loads a key sound pack from its file; null when there is none.
 */
public final class SoundPackLoader {
    public static SoundPack load(String path) {
        File file = path == null ? null : new File(path);
        // A null path, a folder or an empty file each give null.
        return file != null && file.isFile() && file.length() > 0 ? new SoundPack(file) : null;
    }
}
