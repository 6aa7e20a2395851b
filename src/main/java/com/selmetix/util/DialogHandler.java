/*
 * Shows message boxes with an OK button and manages a single static progress dialog. Showing a
 * progress dialog dismisses the previous one first, and dismissing does nothing when none is up.
 */
package com.selmetix.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message boxes, and the one progress dialog that is up while a request runs.
 */
public class DialogHandler {

    /**
     * One dialog shared by all screens; the most recent showProgressDialog call owns it.
     */
    private static ProgressDialog progressDialog;

    public static void showDialogBox(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static void showProgressDialog(Context context, String message) {
        // Dismisses any earlier dialog first, so two requests never leave a dialog stuck on
        // screen.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(context, null, message, true);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Set to null even when the dialog was already hidden, so the next call starts fresh.
            progressDialog = null;
        }
    }
}
