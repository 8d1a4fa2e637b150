/*
 * Tests how the dictionary manager extracts bundled dictionaries into the app's dictionary folder,
 * answers path lookups per locale and announces each fresh extraction by broadcast. Each test
 * starts from a null singleton, so getInstance builds a new manager. Broadcasts are read from the
 * Robolectric shadow of the application, which keeps every intent sent during the test.
 */
package dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.inputmethod.latin.LatinIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class DictionaryManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = DictionaryPaths.getDictionaryDir(app);

    @Before
    public void setUp() {
        // Resetting the static instance before each test means getInstance starts from null in
        // this test rather than returning a manager left by an earlier one.
        DictionaryManager.instance = null;
    }

    /**
     * Returns the whole list on each call, so callers compare sizes before and after an action to
     * count only the new broadcasts.
     */
    private List<Intent> newDictBroadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void keyboardStartExtractsTheBundledDictionariesOnceAndGivesThePath() throws Exception {
        // A one-byte file with a name that is not registered is planted first; the test expects it
        // to be gone after start-up, so extraction on keyboard start also clears files that are
        // not bundled dictionaries.
        dir.mkdirs();
        File stray = new File(dir, "old.dict");
        Files.write(stray.toPath(), new byte[]{1});
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        // waitUntil pumps the main looper until the keyboard reports a path, and fails the test
        // after ten seconds.
        TestServer.waitUntil(() -> ime.dictionaryPath != null);
        assertEquals(new File(dir, "main_en_US.dict").getAbsolutePath(), ime.dictionaryPath);
        assertEquals(218, new File(dir, "main_fr_FR.dict").length());
        assertFalse(stray.exists());
        assertEquals(new File(dir, "main_fr_FR.dict").getAbsolutePath(), DictionaryManager.getInstance(app).getDictionaryPath(Locale.FRANCE));
        // A locale with no bundled dictionary is expected to get an empty string, not null.
        assertEquals("", DictionaryManager.getInstance(app).getDictionaryPath(Locale.GERMANY));

        // After the French file is deleted, initialize is expected not to extract it again, and
        // the lookup then returns empty: a lookup reports only files that exist.
        new File(dir, "main_fr_FR.dict").delete();
        DictionaryManager.getInstance(app).initialize();
        assertFalse(new File(dir, "main_fr_FR.dict").exists());
        assertEquals("", DictionaryManager.getInstance(app).getDictionaryPath(Locale.FRANCE));
    }

    @Test
    public void unzipExtractsMissingOrInvalidFilesByBothPathsAndLeavesValidOnes() throws Exception {
        DictionaryManager manager = DictionaryManager.getInstance(app);
        // Fills LocalDictionaries.infoByFileName, which the third test edits to force a size
        // mismatch.
        LocalDictionaries.loadRegisteredInfo(app);
        File en = new File(dir, "main_en_US.dict");
        // A first extraction is expected to write the file at its registered size and send one
        // new-dictionary broadcast with type and locale extras.
        assertTrue(manager.unzipLocalDictionary("main_en_US", "main"));
        assertEquals(434, en.length());
        Intent broadcast = newDictBroadcasts().get(newDictBroadcasts().size() - 1);
        assertEquals("com.ikeyboard.theme.red.lightning.dictionarypack.aosp.newdict", broadcast.getAction());
        assertEquals("rnn_model", broadcast.getStringExtra("dict_type"));
        assertEquals("en_US", broadcast.getStringExtra("dict_locale"));

        int sent = newDictBroadcasts().size();
        // Backdating the file to 1000 ms shows whether a second call rewrites it: an unchanged
        // timestamp and broadcast count mean a valid file is left alone.
        en.setLastModified(1000);
        assertTrue(manager.unzipLocalDictionary("main_en_US", "main"));
        assertEquals(1000, en.lastModified());
        assertEquals(sent, newDictBroadcasts().size());

        // With the new_un7z_assets flag off and the file cut to one byte, the call must still
        // restore all 434 bytes, which covers the other extraction path.
        app.getSharedPreferences("config", 0).edit().putBoolean("new_un7z_assets", false).commit();
        Files.write(en.toPath(), new byte[]{9});
        assertTrue(manager.unzipLocalDictionary("main_en_US", "main"));
        assertEquals(434, en.length());

        // Extracting a second locale adds exactly one broadcast to the count taken before the
        // backdating step.
        assertTrue(manager.unzipLocalDictionary("main_fr_FR", "main"));
        assertEquals(sent + 1, newDictBroadcasts().size());
    }

    @Test
    public void emptyNameMissingArchiveOrInvalidExtractionAreNotReady() {
        DictionaryManager manager = DictionaryManager.getInstance(app);
        LocalDictionaries.loadRegisteredInfo(app);
        assertFalse(manager.unzipLocalDictionary("", "main"));
        assertFalse(manager.unzipLocalDictionary("main_de_DE", "main"));
        LocalDictionaries.infoByFileName.get("main_en_US.dict").size = 1;
        assertFalse(manager.unzipLocalDictionary("main_en_US", "main"));
        assertTrue(newDictBroadcasts().isEmpty());
    }
}
