package dictionary;

import android.content.Context;
import android.text.TextUtils;

import com.bralerix.model.app.DictLocalInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The dictionaries the app knows: registered ones (assets/dictionaries.json, each bundled as an
 * assets/<file>.7z archive) and the files extracted from them (recorded in local.json).
 */
public final class LocalDictionaries {
    public static final Map<String, DictLocalInfo> registeredDictionaries = new HashMap<>();
    /**
     * The same map as registeredDictionaries, not a copy.
     */
    public static final Map<String, DictLocalInfo> infoByFileName = registeredDictionaries;
    public static final Map<String, DictLocalInfo> infoByLocalFile = new HashMap<>();
    public static List<DictLocalInfo> availableDictionaries;

    private static File localInfoFile(Context context) {
        return new File(DictionaryPaths.getLocalDir(context), "local.json");
    }

    /** The files extracted so far; their record is kept beside them. */
    public static synchronized void loadLocalInfo(Context context) {
        // Cleared first, so a reload drops entries from an earlier read.
        infoByLocalFile.clear();
        File file = localInfoFile(context);
        // local.json itself gets a blank DictLocalInfo. Saving in getDictionaryFile skips every
        // entry whose name is null.
        infoByLocalFile.put(file.getName(), new DictLocalInfo());
        try {
            // A missing, unreadable or malformed local.json leaves only that first entry. An empty
            // file does the same, since the null array throws inside the try.
            for (DictLocalInfo info : new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), DictLocalInfo[].class)) {
                infoByLocalFile.put(DictionaryPaths.getFileName(info.name), info);
            }
        } catch (IOException | RuntimeException ignored) {
            // nothing extracted yet
        }
    }

    public static synchronized void loadRegisteredInfo(Context context) {
        // On a read error the map keeps whatever entries were read before the failure.
        registeredDictionaries.clear();
        List<DictLocalInfo> available = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open("dictionaries.json"), StandardCharsets.UTF_8)) {
            List<String> assets = Arrays.asList(context.getAssets().list(""));
            for (DictLocalInfo info : new Gson().fromJson(reader, DictLocalInfo[].class)) {
                String fileName = DictionaryPaths.getFileName(info.name);
                registeredDictionaries.put(fileName, info);
                if (assets.contains(fileName + ".7z")) {
                    available.add(info);
                }
            }
        } catch (IOException e) {
            util.ErrorReporter.report(e);
        }
        // The list is replaced as a whole, also after an error, with whatever was found up to that
        // point.
        availableDictionaries = available;
    }

    /** A file of the registered size; a file of no registered dictionary only has to be non-empty. */
    public static boolean isValidFile(Context context, File file) {
        DictLocalInfo info = registeredDictionaries.get(file.getName());
        // A registered file must match the registered size exactly; a size of 1048576 needs
        // exactly that many bytes. A directory or a missing file is never valid.
        return file.isFile() && (info == null ? file.length() > 0 : file.length() == info.size);
    }

    /**
     * The dictionary file; mode 1 extracts it from its archive when missing or invalid, mode 3 only
     * gives a valid file already there. Null when there is none.
     */
    public static File getDictionaryFile(Context context, DictLocalInfo info, int mode) {
        File file = new File(DictionaryPaths.getDictionaryDir(context), DictionaryPaths.getFileName(info.name));
        if (isValidFile(context, file)) {
            return file;
        }
        // Every mode other than 1, not only 3, returns null for a missing or invalid file.
        if (mode != 1 || !DictionaryManager.getInstance(context).unzipLocalDictionary(info.name, "main")) {
            return null;
        }
        // The class lock is the one held by loadLocalInfo and loadRegisteredInfo, so a reload
        // cannot interleave with this update.
        synchronized (LocalDictionaries.class) {
            infoByLocalFile.put(file.getName(), info);
            List<DictLocalInfo> extracted = new ArrayList<>();
            for (Map.Entry<String, DictLocalInfo> entry : infoByLocalFile.entrySet()) {
                if (entry.getValue().name != null) {
                    extracted.add(entry.getValue());
                }
            }
            // The whole record is rewritten each time. A failed write still returns the extracted
            // file; only the record lags behind.
            try (FileWriter writer = new FileWriter(localInfoFile(context))) {
                writer.write(new Gson().toJson(extracted));
            } catch (IOException e) {
                util.ErrorReporter.report(e);
            }
        }
        return file;
    }

    /**
     * An available dictionary of these types for the locale; with sameLanguage, one of the locale's
     * language serves when none has the exact locale.
     */
    public static DictLocalInfo findDictionary(Context context, int engineType, int dictType, Locale locale, boolean sameLanguage) {
        DictLocalInfo languageMatch = null;
        // Before loadRegisteredInfo has run the list is null, and nothing is found.
        for (DictLocalInfo info : availableDictionaries == null ? new ArrayList<DictLocalInfo>() : availableDictionaries) {
            if (info.engineType != engineType || info.dictType != dictType || TextUtils.isEmpty(info.usingLocale)) {
                continue;
            }
            // An exact match on Locale.toString (e.g. en_US) is returned at once.
            if (info.usingLocale.equals(locale.toString())) {
                return info;
            }
            // The language is the part before the first underscore, so en_GB matches a locale
            // whose language is en. The last such match in list order is kept.
            if (sameLanguage && info.usingLocale.split("_")[0].equals(locale.getLanguage())) {
                languageMatch = info;
            }
        }
        return languageMatch;
    }
}
