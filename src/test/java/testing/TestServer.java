/*
 * Runs a ContentServer over a folder of JSON collection files and stores its base URL in the
 * default shared preferences under RequestManager.BASE_URL_KEY. Each instance owns its data
 * folder, whose files tests overwrite through put. The static pointAt and waitUntil are also used
 * on their own, for example to aim at an unreachable address or to wait for asynchronous UI
 * results.
 */
package testing;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.bralerix.request.RequestManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the content stand-in on 127.0.0.1 over a data folder and points the app at it.
 */
public final class TestServer {
    public final File dataDir;
    public final ContentServer server;
    public final String url;

    /** A server over a copy of the shipped data. */
    public static TestServer shipped() throws IOException {
        // Each call copies into a fresh temp folder, so put in one test never alters the shipped
        // files or another test's data.
        File dir = Files.createTempDirectory("content").toFile();
        copy(new File("stubs/data"), dir);
        return new TestServer(dir);
    }

    public TestServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = new ContentServer(dataDir);
        // start returns the base URL, which is written to preferences straight away, so a new
        // TestServer replaces any address set earlier.
        url = server.start();
        pointAt(url);
    }

    /** Replaces a collection's records. */
    public void put(String collection, String json) throws IOException {
        // The collection name becomes a file name: put("themes", ...) writes themes.json in the
        // data folder.
        Files.write(new File(dataDir, collection + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static void pointAt(String url) {
        // commit rather than apply makes the write synchronous, so the address is in place before
        // the next line starts a request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RequestManager.BASE_URL_KEY, url).commit();
    }

    /** Runs the main looper until the condition holds (or fails after 10 s). */
    public static void waitUntil(BooleanSupplier condition) {
        // The condition is checked after each idle of the main looper, then the loop sleeps 10 ms
        // so other threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last check after the deadline turns a timeout into an assertion failure with a
        // message instead of a silent return.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static void copy(File from, File to) throws IOException {
        // Recursive copy. listFiles returns null for a missing folder, so the source folder must
        // exist relative to the working directory.
        for (File f : from.listFiles()) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                target.mkdirs();
                copy(f, target);
            } else {
                Files.copy(f.toPath(), target.toPath());
            }
        }
    }
}
