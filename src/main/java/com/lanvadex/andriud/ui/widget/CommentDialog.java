/*
 * Bottom-anchored dialog with three buttons for a comment draft: save, drop and cancel. clickSave
 * dismisses and runs the CallBack if one is set. clickOk dismisses and finishes the host activity.
 * clickCancel only dismisses. The view comes from the module_dialog_store_list_filter layout, so
 * the three comment_dialog button ids must exist there, or setListeners fails on a missing view.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvadex.android.tastyfood.R;

import unnamed.CommentDialogClickListener;

public class CommentDialog extends Dialog {
	public interface CallBack {
	    void onSave();
	}


    private Activity activity;
    private View vSaveDraft;
    private View vDropDraft;
    private View vCancel;
    /**
     * Optional; clickSave runs it only when it is non-null.
     */
    private CommentDialog.CallBack back;

    public CommentDialog(Activity activity) {
        super(activity, R.style.date_dialog);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        this.activity = activity;
        findViews();
        setListeners();
    }

    private void findViews() {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.module_dialog_store_list_filter, null);
        vSaveDraft = v.findViewById(R.id.comment_dialog_save_draft);
        vDropDraft = v.findViewById(R.id.comment_dialog_drop_draft);
        vCancel = v.findViewById(R.id.comment_dialog_cancel);

        setContentView(v);
    }

    private void setListeners() {
        CommentDialogClickListener listener = new CommentDialogClickListener(
                this, null);
        vSaveDraft.setOnClickListener(listener);
        vDropDraft.setOnClickListener(listener);
        vCancel.setOnClickListener(listener);
    }

    public void clickSave() {
        dismiss();
        if (back != null) {
            back.onSave();
        }
    }

    /**
     * Finishing the activity leaves the screen the dialog was shown over. The dialog is dismissed
     * first, so it is not left attached to a finishing activity.
     */
    public void clickOk() {
        dismiss();
        activity.finish();
    }

    public void clickCancel() {
        dismiss();
    }

    public void setBack(CommentDialog.CallBack back) {
        this.back = back;
    }
}
