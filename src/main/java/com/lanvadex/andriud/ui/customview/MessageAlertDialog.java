/*
 * Centered alert dialog built through the createNormalDialog factory and set up with chained
 * setters: a title, a message, an optional progress bar and up to three buttons (ok, cancel,
 * extra). The constructor inflates the views and wires click handling, so every setter can run
 * before show. onClick routes each button tap to a replaceable listener that also receives this
 * dialog. All three listeners start as one shared default instance. show hides the message view
 * when no message was stored.
 */
package com.lanvadex.andriud.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import unnamed.DismissClickListener2;

public class MessageAlertDialog extends CustomAlertDialog implements View.OnClickListener {

    public interface OnClickListener {
        public void onClick(View v, Dialog dialog);
    }

    private TextView mCancelView, mExtraView, mSureView, mTitleView, mMessageView;
    /**
     * Built around this dialog when the fields are initialized; ok and extra share this same
     * instance until their own setters replace it.
     */
    private OnClickListener mOnCancelClickListener = new DismissClickListener2(this);
    private OnClickListener mOnOkClickListener = mOnCancelClickListener;
    private OnClickListener mOnExtraClickListener = mOnCancelClickListener;
    private View vDivider, mDivLeft, mDivRight;
    private CharSequence message;
    private ProgressBar vProgressBar;

    /**
     * Private, so instances come only from createNormalDialog.
     */
    private MessageAlertDialog(Context context) {
        super(context, R.style.DialogStyle3, Gravity.CENTER);
        init(context);
    }

    public static MessageAlertDialog createNormalDialog(Context context) {
        return new MessageAlertDialog(context);
    }

    private void init(Context context) {
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_alert_message, null,
                false);
        vDivider = customView.findViewById(R.id.div_h);
        vProgressBar = (ProgressBar) customView.findViewById(R.id.pb);
        mSureView = (TextView) customView.findViewById(R.id.tv_sure);
        mExtraView = (TextView) customView.findViewById(R.id.tv_extra);
        mCancelView = (TextView) customView.findViewById(R.id.tv_cancel);
        mMessageView = (TextView) customView.findViewById(R.id.tv_info);
        mTitleView = (TextView) customView.findViewById(R.id.tv_title);
        mDivLeft = customView.findViewById(R.id.div_center_left);
        mDivRight = customView.findViewById(R.id.div_center_right);
        // 初始化监听
        mSureView.setOnClickListener(this);
        mCancelView.setOnClickListener(this);
        mExtraView.setOnClickListener(this);
    }

    /**
     * Hides the right divider along with the cancel view, so no separator is left beside the ok
     * view.
     */
    public MessageAlertDialog disableCancelButton() {
        mCancelView.setVisibility(View.GONE);
        mDivRight.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons are ignored. The chosen listener receives the tapped
        // view and this dialog; the dialog does not dismiss itself here.
        switch (v.getId()) {
            case R.id.tv_sure:
                mOnOkClickListener.onClick(v, this);
                break;

            case R.id.tv_cancel:
                mOnCancelClickListener.onClick(v, this);
                break;
            case R.id.tv_extra:
                mOnExtraClickListener.onClick(v, this);
                break;
        }
    }

    public MessageAlertDialog setCancelText(CharSequence text) {
        mCancelView.setText(text);
        return this;
    }


    /**
     * Setting extra text is what makes the extra view and its left divider visible.
     */
    public MessageAlertDialog setExtraText(String text) {
        mExtraView.setText(text);
        mExtraView.setVisibility(View.VISIBLE);
        mDivLeft.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Storing the message is what stops show from hiding the message view; passing null leaves it
     * hidden when shown.
     */
    public MessageAlertDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        this.message = message;
        return this;
    }

    public MessageAlertDialog setMessageTextGravity(int gravity) {
        mMessageView.setGravity(gravity);
        return this;
    }

    public MessageAlertDialog setOkayText(CharSequence text) {
        mSureView.setText(text);
        return this;
    }

    public MessageAlertDialog setOnCancelClickListener(OnClickListener listener) {
        this.mOnCancelClickListener = listener;
        return this;
    }

    public MessageAlertDialog setOnExtraClickListener(OnClickListener listener) {
        this.mOnExtraClickListener = listener;
        return this;
    }

    public MessageAlertDialog setOnOkClickListener(OnClickListener listener) {
        this.mOnOkClickListener = listener;
        return this;
    }

    /**
     * Shows the bar and enables the ok view only when progress has reached max: p=3 with max=10
     * disables it, and p=10 with max=10 enables it.
     */
    public MessageAlertDialog setProgressBar(int p, int max) {
        vProgressBar.setVisibility(View.VISIBLE);
        vProgressBar.setProgress(p);
        vProgressBar.setMax(max);
        if (p >= max) {
            mSureView.setEnabled(true);
        } else {
            mSureView.setEnabled(false);
        }
        return this;
    }

    public MessageAlertDialog setTitleText(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    /**
     * The title and vDivider are always shown or hidden together.
     */
    public void setTitleVisiable(boolean visiable) {
        if (visiable) {
            mTitleView.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // message stays null unless setMessage received a non-null value, so a dialog shown
        // without one collapses the message area.
        if (message == null) {
            mMessageView.setVisibility(View.GONE);
        }
        super.show();
    }

}
