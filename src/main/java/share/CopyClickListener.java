/*
 * Handles a click according to its kind. Kind 1 copies the held text onto the system clipboard and
 * confirms with a toast; other kinds do nothing.
 */
package share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Click listener whose kind picks what a click does with its text.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final Object owner;
    public final String text;
    public final int kind;

    public CopyClickListener(Object owner, String text, int kind) {
        this.owner = owner;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // a clipboard row's copy button
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled "clipboard", and it replaces whatever was on the clipboard
            // before.
            clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text));
            ime.AppUtils.showToast(R.string.clipboard_copied);
        }
    }
}
