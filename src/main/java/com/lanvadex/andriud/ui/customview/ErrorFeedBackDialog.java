/*
 * Bottom-anchored dialog that collects a free-text description and an email address and passes
 * both to a Listener when the send view is tapped. The constructor inflates the layout into
 * customView and wires the click handlers, so the text setters work before show, and the base
 * class mounts the view in onCreate. Sending with blank content shows a short message instead of
 * calling the listener. Sending never dismisses the dialog; only the cancel view does.
 */
package com.lanvadex.andriud.ui.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import unnamed.FileUtils2;

public class ErrorFeedBackDialog extends CustomAlertDialog implements android.view.View.OnClickListener {

    public interface Listener {
        /**
         * Called when complete button is pressed
         * 
         * @param content
         *            content entered in the dialog
         * @param email
         *            email entered in the dialog
         */
        public void onComplete(String content,String email);
    }

    /**
     * tvMessage is the details view, and both setDialogHint and setDialogMessage write to it.
     */
    private TextView tvMessage, tvTitle;

    private EditText etContent,etEmail;

    private Listener listener;

    private TextView tvCancel;

    private TextView tvSend;

    private Context mContext;

    public ErrorFeedBackDialog(Context context) {
        super(context, R.style.DialogStyle3, Gravity.BOTTOM);
        mContext = context;
        init(context);
        setListeners();
    }

    /**
     * Runs from the constructor before setListeners, which depends on tvSend and tvCancel having
     * been looked up here.
     */
    void init(Context context) {
        customView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_error_feedback,
                null);
        tvTitle = (TextView) customView.findViewById(R.id.tv_title_feedback);
        tvMessage = (TextView) customView.findViewById(R.id.tv_details);
        // Must match the id handled in onClick.
        tvCancel = (TextView) customView.findViewById(R.id.error_feedback_cancel_tv);
        tvSend = (TextView) customView.findViewById(R.id.tv_send);
        etContent = (EditText) customView.findViewById(R.id.et_details_content);
        etEmail=(EditText) customView.findViewById(R.id.et_email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_feedback_cancel_tv:
                dismiss();
                break;
            case R.id.tv_send:
                if (FileUtils2.isBlank(etContent.getText().toString())) {
                    FileUtils2.showShortText(mContext, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    // The email is passed as entered, blank or not; only the content is checked.
                    listener.onComplete(etContent.getText().toString(),etEmail.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets the hint.
     * 
     * @param hint
     *            the new hint
     */
    public void setDialogHint(String hint) {
        // A blank hint is ignored, so the layout's own hint stays.
        if (!FileUtils2.isBlank(hint))
            tvMessage.setHint(hint);
    }

    /**
     * Sets the message.
     * 
     * @param msg
     *            the new message
     */
    public void setDialogMessage(String msg) {
        // A blank message leaves the current text as it is rather than clearing it; setDialogTitle
        // follows the same rule.
        if (!FileUtils2.isBlank(msg))
            tvMessage.setText(msg);
    }

    /**
     * Sets the title.
     * 
     * @param title
     *            the new title
     */
    public void setDialogTitle(String title) {
        if (!FileUtils2.isBlank(title))
            tvTitle.setText(title);
    }

    /**
     * Sets the listener.
     * 
     * @param listener
     *            the new listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void setListeners() {
        tvSend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

}
