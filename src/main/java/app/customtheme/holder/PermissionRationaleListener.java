package app.customtheme.holder;

import android.Manifest;
import android.content.DialogInterface;

/**
 * After the storage permission was explained, asks for it for the button item.
 */
public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    private final ButtonItemHolder holder;

    public PermissionRationaleListener(ButtonItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 4 must match the code the result handler checks; any button of the dialog
        // makes the request.
        holder.permissionChecker.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
    }
}
