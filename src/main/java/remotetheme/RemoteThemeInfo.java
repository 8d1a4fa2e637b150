package remotetheme;

import android.graphics.drawable.Drawable;

import java.io.File;

import theme.ThemeInfo;

/**
 * A theme installed from a downloaded pack; its pictures are the pack's PNG files.
 */
public class RemoteThemeInfo extends ThemeInfo {
    public String remotePackageName;
    public String dir;

    public Drawable loadRemoteDrawable(String drawableName) {
        File file = new File(dir, drawableName + ".png");
        // A missing picture or a non-file path gives null, as the base class does.
        return file.isFile() ? Drawable.createFromPath(file.getAbsolutePath()) : null;
    }

    @Override
    public Drawable loadDrawable(String drawableName) {
        return loadRemoteDrawable(drawableName);
    }

    @Override
    public Drawable getIcon() {
        // The icon is the pack's icon.png file.
        return loadRemoteDrawable("icon");
    }
}
