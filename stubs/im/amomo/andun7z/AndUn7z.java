/*
 * Replacement for the native 7z extraction library: the same two calls, handing the work to Apache
 * Commons Compress. Both answer 0 on success and an error code otherwise (1 the archive can't be
 * read, 2 an entry can't be written).
 */
package im.amomo.andun7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public final class AndUn7z {
    /** Extracts an archive of the app's assets into outDir. */
    public static int a(AssetManager assets, String assetName, String outDir) {
        File copy;
        try (InputStream in = assets.open(assetName)) {
            copy = File.createTempFile("un7z", ".7z", new File(outDir));
            Files.copy(in, copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return 1;
        }
        try {
            return b(copy.getAbsolutePath(), outDir);
        } finally {
            copy.delete();
        }
    }

    /** Extracts the archive file into outDir. */
    public static int b(String archivePath, String outDir) {
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(archivePath)).get()) {
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                File target = new File(outDir, new File(entry.getName()).getName());
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = archive.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    return 2;
                }
            }
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }
}
