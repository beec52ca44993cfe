/*
 * Centered dialog that shows a message with OK and cancel buttons. Both buttons only dismiss it,
 * so it informs the user and returns no choice. The message is set through setDialogMessage after
 * construction; the views exist as soon as the constructor returns.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import unnamed.CommonDialogClickListener;
import unnamed.FileUtils2;

public class CommonDialog extends Dialog {

    private Activity activity;
    private View vOK;
    private TextView vCommonContext;
    private View vCancel;

    public CommonDialog(Activity activity) {
        super(activity, R.style.date_dialog);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        this.activity = activity;
        findViews();
        setListeners();
    }

    private void findViews() {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.module_dialog_common_dialog, null);
        vOK = v.findViewById(R.id.common_dialog_btn_ok);
        vCommonContext = ((TextView) v
                .findViewById(R.id.common_dialog_context));
        vCancel = v.findViewById(R.id.common_dialog_cancel);

        setContentView(v);
    }

    private void setListeners() {
        CommonDialogClickListener listener = new CommonDialogClickListener(this, null);
        vOK.setOnClickListener(listener);
        vCancel.setOnClickListener(listener);
    }

    public void clickOk() {
        dismiss();
    }

    public void clickCancel() {
        dismiss();
    }

    public void setDialogMessage(String s) {
        // A blank message, as FileUtils2.isBlank judges it, leaves the current text, so the
        // layout's own text stays if no message is given.
        if (!FileUtils2.isBlank(s)) {
            vCommonContext.setText(s);
        }
    }
}
