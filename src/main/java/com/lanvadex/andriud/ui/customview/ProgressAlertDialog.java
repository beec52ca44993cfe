/*
 * Static helpers that build a ProgressDialog, apply the message and the two cancel settings, and
 * show it at once. The caller keeps the returned dialog to dismiss it later. The second overload
 * does the same but sets no title.
 */
package com.lanvadex.andriud.ui.customview;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressAlertDialog {
    public static ProgressDialog getProgressDialog(Context context, String title, String message,
            boolean cancelable, boolean touchOutCancel) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(touchOutCancel);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }
    public static ProgressDialog getProgressDialog(Context context,String message,
            boolean cancelable, boolean touchOutCancel) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(touchOutCancel);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }
}
