/*
 * Keeps the keyboard's bundled dictionaries ready on disk through one shared instance built on the
 * application context. initialize loads local and registered dictionary info, removes outdated and
 * unregistered files, and runs once under a lock; getDictionaryPath calls it before looking up a
 * dictionary for a locale. unzipLocalDictionary extracts a dictionary from a .7z asset through
 * un7zDictionaryFile when no valid copy is present, then notifyDictionaryReady broadcasts the
 * dictionary type and locale that became ready. Extraction failures are reported at once and
 * again, through the main-thread handler, ten seconds later.
 */
package dictionary;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralerix.event.app.EventReporter;
import com.bralerix.model.app.DictLocalInfo;

import executors.AppExecutors;

import im.amomo.andun7z.AndUn7z;

import locale.LocaleManager;

import util.ConfigUtils;
import util.ErrorReporter;
import util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DictionaryManager {
    private static final String TAG = "DictionaryManager";
    /**
     * Action of the broadcast sent by notifyDictionaryReady; receivers have to filter on this
     * exact string.
     */
    private static final String ACTION_NEW_DICTIONARY_AVAILABLE = "com.ikeyboard.theme.red.lightning.dictionarypack.aosp.newdict";
    /**
     * Volatile so the unlocked read in getInstance never sees a partly built instance.
     */
    public static volatile DictionaryManager instance = null;
    public ThreadPoolExecutor executor = AppExecutors.THREAD_POOL;
    public Context context = null;
    /**
     * Bound to the main looper, so the delayed failure report posted by un7zDictionaryFile runs on
     * the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only after every step of initialize has finished, so the fast path there skips work only
     * once setup is complete; if a step throws, it stays false and the next call runs setup again.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Lazily creates the shared instance with double-checked locking; only the context from the
     * first call is kept, and the argument is ignored on later calls.
     */
    public static DictionaryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DictionaryManager.class) {
                if (instance == null) {
                    instance = new DictionaryManager(context);
                }
            }
        }

        return instance;
    }

    public DictionaryManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity or other short-lived context.
        this.context = context.getApplicationContext();
    }

    /**
     * 旧版本需要删除的字典
     */
    public final void deleteOutdatedDictionaries() {
        // Splits a comma-separated list of names and acts on a name only if its file name is in
        // the registered table, which is why initialize loads registered info before calling this.
        String outdatedDictionaryNames = "";
        for (String dictionaryName : outdatedDictionaryNames.split(",")) {
            if (LocalDictionaries.registeredDictionaries.containsKey(DictionaryPaths.getFileName(dictionaryName))) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "dict upgrade : " + dictionaryName);
                }

                // Deletes the file from every dictionary directory, since a copy may sit in more
                // than one of them.
                for (File dir : DictionaryPaths.getDictionaryDirs(context)) {
                    File file = new File(dir, DictionaryPaths.getFileName(dictionaryName));
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Runs setup once: the unlocked check keeps later calls cheap, and the second check inside the
     * lock stops two threads that both saw false from repeating it.
     */
    public final void initialize() {

        if (!initialized.get()) {
            Context context = this.context;
            synchronized (this) {
                if (!initialized.get()) {
                    // Both info tables must be loaded before the cleanup steps below, which look
                    // names up in them.
                    LocalDictionaries.loadLocalInfo(context);
                    LocalDictionaries.loadRegisteredInfo(context);
                    deleteOutdatedDictionaries();

                    // delete local files that have no registered dictionary info
                    File localFolder = DictionaryPaths.getLocalDir(this.context);
                    if (localFolder.exists() && localFolder.isDirectory()) {
                        File[] files = localFolder.listFiles();
                        if (files != null && files.length > 0) {
                            for (File localFile : files) {
                                if (localFile != null) {
                                    String name = localFile.getName();
                                    // A file is kept only if infoByLocalFile has an entry for its
                                    // exact name; any other file in the local folder is deleted.
                                    if (LocalDictionaries.infoByLocalFile.get(name) == null) {
                                        localFile.delete();
                                    }
                                }
                            }
                        }
                    }

                    if (LocalDictionaries.availableDictionaries != null) {
                        // Passes each available dictionary through getDictionaryFile with the
                        // argument 1 and discards the returned file.
                        for (DictLocalInfo dictionaryInfo : LocalDictionaries.availableDictionaries) {
                            LocalDictionaries.getDictionaryFile(context, dictionaryInfo, 1);
                        }
                    }

                    initialized.set(true);
                }
            }
        }
    }

    /**
     * Returns the absolute path of the dictionary matched to the locale, or an empty string when
     * no match or no file is found; it initializes first so the lookup tables are loaded.
     */
    public final String getDictionaryPath(Locale locale) {
        initialize();
        Context context = this.context;
        DictLocalInfo dictionaryInfo = LocalDictionaries.findDictionary(context, 9, 0, locale, true);
        if (dictionaryInfo != null) {
            File dictionaryFile = LocalDictionaries.getDictionaryFile(context, dictionaryInfo, 3);
            if (dictionaryFile != null) {
                return dictionaryFile.getAbsolutePath();
            }
        }
        return "";
    }


    /**
     * unzip local dictionary
     *
     * @param dictionaryName 字典名称
     * @return 是否成功解压
     */
    public final boolean unzipLocalDictionary(String dictionaryName,
                                              String dictionaryType) {
        // Returns false at once for a null or empty name, before any path is built.
        if (TextUtils.isEmpty(dictionaryName)) return false;

        File file;
        // Offensive dictionaries use the raw name with an offensive_ prefix, other types go
        // through DictionaryPaths.getFileName; the extraction below uses the same two names, so
        // the check and the extraction agree.
        if ("offensive".equals(dictionaryType)) {
            file = new File(DictionaryPaths.getDictionaryDir(this.context), "offensive_" + dictionaryName);
        } else {
            file = new File(DictionaryPaths.getDictionaryDir(this.context), DictionaryPaths.getFileName(dictionaryName));
        }

        boolean isExist = FileUtils.exists(file);
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format("dict %1$s is exist %2$s, dict type: %3$s",
                    file.getName(), isExist, dictionaryType));
        }

        boolean isValid = false;
        // An existing file that fails isValidFile is handled like a missing one and extracted
        // again.
        if (isExist && LocalDictionaries.isValidFile(this.context, file)) {
            isValid = true;
        }

        // Starts as true, so a dictionary already valid on disk returns true without extracting or
        // broadcasting.
        boolean result = true;
        String errorMessage = "None";
        if (!isValid) {
            long start = SystemClock.elapsedRealtime();
            boolean unzipped = false;
            try {
                if ("offensive".equals(dictionaryType)) {
                    unzipped = un7zDictionaryFile(this.context,
                            "offensive_" + dictionaryName);
                } else {
                    unzipped = un7zDictionaryFile(this.context,
                            DictionaryPaths.getFileName(dictionaryName));
                }

                if (!unzipped) {
                    errorMessage = "unzip dictionary file failed.";
                    result = false;
                } else {
                    // Looks up the info by getFileName(dictionaryName); notifyDictionaryReady
                    // sends nothing when that lookup yields null, and the empty old path adds no
                    // old_dict_file_path extra.
                    notifyDictionaryReady((DictLocalInfo) LocalDictionaries.infoByFileName.get(DictionaryPaths.getFileName(dictionaryName)), "");
                }
            } catch (Exception e) {
                // a failure after a successful unzip still counts as unzipped
                result = unzipped;
                Log.e(TAG, "unzip dictionary file failed", e);
                errorMessage = e.getMessage();
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = "None";
                }
                // Cleared so the log below shows the attempt as failed even when result stayed
                // true.
                unzipped = false;
            }
            long time = SystemClock.elapsedRealtime() - start;

            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                // The is_exist field logs isValid, whether a valid file was already present, which
                // is always false inside this branch.
                Log.v(TAG, String.format("unzip_local_dictionary:{is_exist:%1$s, result:%2$s, name:%3$s, error:%4$s, time:%5$s}",
                        String.valueOf(isValid),
                        String.valueOf(unzipped),
                        dictionaryName,
                        errorMessage,
                        time));
            }
        }

        return result;
    }

    /**
     * 通知字典已准备好
     *
     * @param dictionaryInfo  字典信息
     * @param oldDictFilePath 旧版本字典的文件路径
     */
    public final void notifyDictionaryReady(DictLocalInfo dictionaryInfo, String oldDictFilePath) {
        // Sends nothing when there is no dictionary info or no current locale.
        if (dictionaryInfo == null) {
            return;
        }

        Locale currentLocale = LocaleManager.INSTANCE.getCurrentLocale();
        if (currentLocale == null) {
            return;
        }

        String dictionaryLocale = dictionaryInfo.usingLocale;
        String currentLocaleStr = currentLocale.toString();

        boolean isEqualLanguage = false;

        // Compares only the language part before the first underscore: both locales empty counts
        // as a match, exactly one empty as a mismatch, and en_US against en_GB gives en and en, a
        // match.
        if (!TextUtils.isEmpty(dictionaryLocale) || !TextUtils.isEmpty(currentLocaleStr)) {
            if ((!TextUtils.isEmpty(dictionaryLocale) || TextUtils.isEmpty(currentLocaleStr))
                    && (TextUtils.isEmpty(dictionaryLocale) || !TextUtils.isEmpty(currentLocaleStr))) {
                String currentLanguage = dictionaryLocale.split("_")[0];
                String targetLanguage = currentLocaleStr.split("_")[0];
                isEqualLanguage = currentLanguage.equals(targetLanguage);
            }
        } else {
            isEqualLanguage = true;
        }

        if (isEqualLanguage) {
            String type = null;
            // Maps engine and dictionary type codes to the dict_type extra: engineType 0 with
            // dictType 6, 15 or 14 gives app_search, offensive or hot; engineTypes 3, 9 and 11
            // give main_emoji, rnn_model and main_emoji_bigram; any other combination falls back
            // to main.
            if (dictionaryInfo.engineType == 0 && dictionaryInfo.dictType == 6) {
                type = "app_search";
            } else if (dictionaryInfo.engineType == 3) {
                type = "main_emoji";
            } else if (dictionaryInfo.engineType == 9) {
                type = "rnn_model";
            } else if (dictionaryInfo.engineType == 11) {
                type = "main_emoji_bigram";
            } else if (dictionaryInfo.engineType == 0 && dictionaryInfo.dictType == 15) {
                type = "offensive";
            } else if (dictionaryInfo.engineType == 0 && dictionaryInfo.dictType == 14) {
                type = "hot";
            }

            if (TextUtils.isEmpty(type)) {
                type = "main";
            }
            Intent intent = new Intent(ACTION_NEW_DICTIONARY_AVAILABLE);
            intent.putExtra("dict_type", type);
            intent.putExtra("dict_locale", dictionaryInfo.usingLocale);

            // The old path is passed on only when it names a file that still exists.
            if (!TextUtils.isEmpty(oldDictFilePath)
                    && new File(oldDictFilePath).exists()) {
                intent.putExtra("old_dict_file_path", oldDictFilePath);
            }

            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "notify dictionary ready : type = " + type + ", locale = " + dictionaryInfo.usingLocale);
            }

            // Broadcast through the application context with no target package set.
            context.sendBroadcast(intent);
        }
    }

    /**
     * 解压字典文件
     *
     * @param context        上下文
     * @param dictionaryName 字典名称
     * @return 是否unzip成功
     */
    @WorkerThread
    public final boolean un7zDictionaryFile(@NonNull Context context, @NonNull String dictionaryName) {
        // Extracts dictionaryName.7z from the assets into a temp folder, stages the result as a
        // .tmp file in the dictionary directory and moves it to its final name; returns true only
        // when that final file exists and passes isValidFile.
        File internalCacheDir = DictionaryPaths.getDictionaryDir(context);
        File externalCacheDir;
        long usableSpace = Environment.getDataDirectory().getUsableSpace();
        // Uses the internal temp folder when the data partition has more than 10 MiB (10,485,760
        // bytes) free, otherwise the external one; that choice decides below whether the extracted
        // file is moved or copied.
        if (usableSpace > 10 * 1024 * 1024) {
            externalCacheDir = FileUtils.getInternalDir(context, "dictLocal_temp");
        } else {
            externalCacheDir = FileUtils.getExternalDir(context, "dictLocal_temp");
        }

        String internalPath = internalCacheDir.getAbsolutePath();
        String externalPath = externalCacheDir.getAbsolutePath();
        boolean isCompatMode = false;

        if (!TextUtils.isEmpty(dictionaryName)
                && !TextUtils.isEmpty(internalPath)
                && !TextUtils.isEmpty(externalPath)) {
            long start = SystemClock.elapsedRealtime();
            String assetName = dictionaryName + ".7z";
            FileUtils.UnzipResult unzipResult;
            String newMethod;
            // The new_un7z_assets config flag, true by default, picks between extracting straight
            // from the AssetManager and first copying the archive to a cache file; either way the
            // outcome is one UnzipResult whose new_method extra records the path taken.
            if (ConfigUtils.getBoolean(context, "new_un7z_assets", true)) {
                AssetManager assets = context.getAssets();
                if (assets == null) {
                    throw new IllegalArgumentException("assetManager can not be null!");
                }
                if (!TextUtils.isEmpty(assetName) && !TextUtils.isEmpty(externalPath)) {
                    File outDir = new File(externalPath);
                    FileUtils.prepareDir(outDir);
                    // Setup failures on both paths become UnzipResult codes with labels (201 to
                    // 206) rather than exceptions, so the handling below deals with one kind of
                    // value.
                    if (!FileUtils.ensureDir(outDir)) {
                        unzipResult = new FileUtils.UnzipResult(202, "create_out_dir_failed");
                    } else {
                        try {
                            int code = AndUn7z.a(assets, assetName, externalPath);
                            unzipResult = new FileUtils.UnzipResult(code);
                            // A nonzero code from the extractor becomes the result and is tagged
                            // with the archive name.
                            if (code != 0) {
                                unzipResult.putExtra("filename", assetName);
                            }
                        } catch (UnsatisfiedLinkError e) {
                            unzipResult = new FileUtils.UnzipResult(207, "unsatisfied_link_error");
                        }
                    }
                } else {
                    unzipResult = new FileUtils.UnzipResult(201, "argument_null");
                }
                newMethod = String.valueOf(true);
            } else {
                // This path first copies the archive into a 7ztmp folder under the cache
                // directory.
                File tmpDir = new File(FileUtils.getCacheDir(context), "7ztmp");
                FileUtils.prepareDir(tmpDir);
                if (!FileUtils.ensureDir(tmpDir)) {
                    unzipResult = new FileUtils.UnzipResult(205, "create_tmp_folder_failed");
                } else {
                    String tmpPath = tmpDir.getAbsolutePath();
                    if (!TextUtils.isEmpty(assetName) && !TextUtils.isEmpty(externalPath)
                            && !TextUtils.isEmpty(tmpPath)) {
                        File outDir = new File(externalPath);
                        FileUtils.prepareDir(outDir);
                        if (!FileUtils.ensureDir(outDir)) {
                            unzipResult = new FileUtils.UnzipResult(202, "create_out_dir_failed");
                        } else {
                            File tmpFile = new File(tmpPath, assetName + ".tmp");
                            FileUtils.prepareDir(tmpFile.getParentFile());
                            if (!FileUtils.ensureDir(tmpFile.getParentFile())) {
                                unzipResult = new FileUtils.UnzipResult(203, "create_cache_file_failed");
                            } else {
                                // copy the archive out of the assets before extracting it
                                boolean copied;
                                InputStream input = null;
                                FileOutputStream output = null;
                                try {
                                    input = context.getAssets().open(assetName);
                                    output = new FileOutputStream(tmpFile.getAbsolutePath());
                                    // Copies in 1 KB chunks until read returns -1; any exception
                                    // marks the copy as failed and is reported, and both streams
                                    // are closed in finally either way.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                    copied = true;
                                } catch (Exception e) {
                                    ErrorReporter.report(new Exception("FileUtils2.copyFromAssets() failed!"
                                            + e.getMessage(), e));
                                    copied = false;
                                } finally {
                                    FileUtils.closeQuietly(output);
                                    FileUtils.closeQuietly(input);
                                }

                                if (!copied) {
                                    unzipResult = new FileUtils.UnzipResult(204, "copy_from_assets_failed");
                                } else if (!FileUtils.exists(tmpFile)) {
                                    unzipResult = new FileUtils.UnzipResult(206, "tmp_file_not_exist");
                                } else {
                                    int code = AndUn7z.b(tmpFile.getAbsolutePath(), externalPath);
                                    unzipResult = new FileUtils.UnzipResult(code);
                                    if (code != 0) {
                                        unzipResult.putExtra("filename", assetName);
                                    }
                                    // The cached archive copy is deleted after extraction,
                                    // whatever the code.
                                    tmpFile.delete();
                                }
                            }
                        }
                    } else {
                        unzipResult = new FileUtils.UnzipResult(201, "argument_null");
                    }
                }
                newMethod = String.valueOf(false);
            }
            unzipResult.putExtra("new_method", newMethod);

            // Only a successful extraction reaches the checks below; a failed one leaves the
            // return value false, and this method sends no report for it.
            if (unzipResult.isSuccess()) {
                // The extracted file is expected under its bare name in the temp folder; it is
                // staged as name.tmp in the dictionary directory and only then moved to its final
                // name, so the final name is set only after the copy or move has finished.
                File unzipFile = new File(externalPath, dictionaryName);
                File injectedFile = new File(internalPath, dictionaryName + ".tmp");
                File availableFile = new File(internalPath, dictionaryName);

                boolean existOriginalFile;
                boolean unzipSizeWrong;

                if (FileUtils.exists(unzipFile)) {

                    // When the temp folder lies under the dictionary directory's path a move is
                    // enough; otherwise the file is copied across.
                    if (externalPath.startsWith(internalPath)) {
                        FileUtils.move(unzipFile, injectedFile);
                    } else {
                        FileUtils.copy(unzipFile, injectedFile, true);
                    }

                    if (FileUtils.exists(injectedFile)) {
                        FileUtils.move(injectedFile, availableFile);
                        existOriginalFile = FileUtils.exists(availableFile);
                        unzipSizeWrong = !LocalDictionaries.isValidFile(this.context, availableFile);
                    } else {
                        existOriginalFile = false;
                        unzipSizeWrong = true;
                    }
                } else {
                    // A missing extracted file counts as not existing but not as a size problem;
                    // both flags feed the report below.
                    existOriginalFile = false;
                    unzipSizeWrong = false;
                }

                // Any failure is reported at once, and an event with elapsed time and both flags
                // is posted to the main handler, where ReportTask runs it 10 seconds later.
                if (!unzipResult.isSuccess() || !existOriginalFile || unzipSizeWrong) {
                    ErrorReporter.report(new RuntimeException("DictionaryManager.un7zDictionaryFile failed!" + unzipResult.toString()));

                    EventReporter.EventParams params = new EventReporter.EventParams();
                    params.put("cost_time", String.valueOf(SystemClock.elapsedRealtime() - start));
                    params.put("exist", String.valueOf(existOriginalFile));
                    params.put("unzipSizeWrong", String.valueOf(unzipSizeWrong));
                    handler.postDelayed(new ReportTask(params),
                            10 * 1000L);
                }
                // Ready only when the extracted file is in place and valid.
                isCompatMode = unzipResult.isSuccess() && existOriginalFile && !unzipSizeWrong;
            }

        }

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format("un7z file %1$s to %2$s result is %3$s",
                    dictionaryName, internalCacheDir.getAbsolutePath(), isCompatMode));
        }

        // Also false when any of the three names or paths was empty, since the whole extraction is
        // then skipped.
        return isCompatMode;
    }
}
