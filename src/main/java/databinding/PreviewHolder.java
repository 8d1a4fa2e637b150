/*
 * Wraps the sound download's progress views passed in: setProgress moves the bar, setProgressText
 * sets its label, and getRoot returns rootView; completeView is only stored here.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the sound content screen's download progress.
 */
public class PreviewHolder implements ViewBinding {
    public final View rootView;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final View completeView;

    public PreviewHolder(View rootView, ProgressBar progressBar, TextView progressText, View completeView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.completeView = completeView;
    }

    public void setProgress(Integer progress) {
        // A null Integer throws here when it is unboxed to the int that setProgress takes.
        progressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
