package dialog;

/**
 * Where a theme of the detail screen stands: installed, applied, not downloaded, downloading, failed.
 */
public enum DownloadState {
    /**
     * refresh in ThemeDetailViewModel sets only INSTALLED, APPLIED, NONE, DOWNLOADING and FAILED.
     */
    INSTALLED, APPLIED, NONE, DOWNLOADING, UNUSED, FAILED
}
