package com.bralerix.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the app that explains a permission before asking for it.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Only the OK button runs the listener. Dismissing the dialog any other way does not.
     */
    public void showPermissionRationale(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).show();
    }
}
