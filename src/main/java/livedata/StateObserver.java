/*
 * Reacts to LiveData changes for an owner chosen by kind. Only kind 5 acts: it turns the theme
 * detail screen's DownloadState into the visibility of its buttons and progress views, and opens
 * the progress dialog while a download runs.
 */
package livedata;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.dialog.DownloadProgressDialog;
import databinding.ThemeDetailBinding;
import dialog.DownloadState;
import util.ViewUtils;

/**
 * LiveData observer whose kind picks what a new state does to its owner.
 */
public final class StateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public StateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 5 || value == null) {
            return;
        }
        // the detail screen's download state picks its buttons; a running download shows the dialog
        ThemeDetailActivity activity = (ThemeDetailActivity) owner;
        ThemeDetailBinding binding = activity.getBinding();
        DownloadState state = (DownloadState) value;
        // INSTALLED and APPLIED are treated alike: the action text and the done icon show, and the
        // download button hides.
        boolean installed = state == DownloadState.INSTALLED || state == DownloadState.APPLIED;
        boolean running = state == DownloadState.DOWNLOADING;
        binding.tvAction.setVisibility(installed ? View.VISIBLE : View.GONE);
        binding.ivDownloadComplete.setVisibility(installed ? View.VISIBLE : View.GONE);
        // The download button shows only when the theme is neither installed nor downloading.
        binding.tvDownload.setVisibility(installed || running ? View.GONE : View.VISIBLE);
        // The percent bar and its text show only while downloading.
        binding.pbDownloadPercent.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.tvDownloadPercent.setVisibility(running ? View.VISIBLE : View.GONE);
        // Looking up the tag first keeps repeated DOWNLOADING updates from stacking a second
        // progress dialog.
        if (running && activity.getSupportFragmentManager().findFragmentByTag("download_progress") == null) {
            new DownloadProgressDialog().show(activity.getSupportFragmentManager(), "download_progress");
        } else if (!running) {
            ViewUtils.hide(binding.pbDownloadPercent);
        }
    }
}
