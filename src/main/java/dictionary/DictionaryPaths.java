package dictionary;

import android.content.Context;

import java.io.File;

/**
 * Where the dictionaries live: files/dictLocal, plus the same folder on external storage.
 */
public final class DictionaryPaths {
    public static String getFileName(String name) {
        // Adds .dict only once: "en" becomes "en.dict", and "en.dict" stays as it is.
        return name.endsWith(".dict") ? name : name + ".dict";
    }

    /** The dictionaries' folder, made when missing. */
    public static File getDictionaryDir(Context context) {
        File dir = new File(context.getFilesDir(), "dictLocal");
        // The result of mkdirs is ignored; if it fails, the returned folder may not exist.
        dir.mkdirs();
        return dir;
    }

    public static File getLocalDir(Context context) {
        return getDictionaryDir(context);
    }

    public static File[] getDictionaryDirs(Context context) {
        // External storage can be missing (null); then only the internal folder is listed. The
        // external folder is not created here.
        File external = context.getExternalFilesDir(null);
        return external == null ? new File[]{getDictionaryDir(context)}
                : new File[]{getDictionaryDir(context), new File(external, "dictLocal")};
    }
}
