/*
 * Centered single-field input dialog whose validation mode depends on returnType: a numeric range
 * check after setNubmerValue, a length check after setStringValue, and a mobile-number check when
 * neither has been called. The constructor inflates the view and wires the ok and cancel taps. The
 * ok tap validates the input and passes a result string to Listener.onSelect without dismissing;
 * cancel notifies the optional CancelListener and dismisses. Numeric modes attach one of two text
 * watchers to the field, and show prefills the field from a value given to show(Object).
 */
package com.lanvadex.andriud.ui.customview;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.food.httpsdk.util.Util;
import com.lanvadex.android.tastyfood.R;

import unnamed.FileUtils2;
import unnamed.InputFilterType;
import unnamed.InputPatternWatcher;

public class SendMessageDialog extends CustomAlertDialog implements View.OnClickListener {
    public interface CancelListener {
        public void cancle();
    }

    public interface Listener {
        public void onSelect(String str);
    }

    private CancelListener cancelListener;
    private TextView dialog_title;
    public EditText etPhone;
    private Listener listener;
    /**
     * Null until a setter picks a mode; while it is null, onClick takes the mobile-number branch
     * and show skips prefilling.
     */
    private Class<?> returnType;
    private String minToast;
    private TextView tvCancel, tvOk, tvMsg;
    /**
     * Numeric bounds in number mode and character-count bounds in String mode.
     */
    private float maxValue, minValue;
    public String pattern;

    private String maxToast;
    private Context mContext;

    public SendMessageDialog(Context ctx) {
        super(ctx, R.style.DialogStyle3, Gravity.CENTER);
        mContext = ctx;
        initView(ctx);
        setListener();
    }

    private void initView(Context ctx) {
        customView = LayoutInflater.from(ctx).inflate(R.layout.layout_send_message_dialog, null,
                false);
        dialog_title = (TextView) customView.findViewById(R.id.tv_title);
        etPhone = (EditText) customView.findViewById(R.id.et_phone);
        tvCancel = (TextView) customView.findViewById(R.id.tv_cancel);
        tvOk = (TextView) customView.findViewById(R.id.tv_sure);
        tvMsg = (TextView) customView.findViewById(R.id.tv_info);
    }

    private void setListener() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * Created with the other field initializers, before the constructor body runs, so both exist
     * when setNubmerValue swaps them.
     */
    private InputPatternWatcher TEXT_WATCHER_SIGNED = new InputPatternWatcher(this, InputFilterType.SIGNED);
    private InputPatternWatcher TEXT_WATCHER_DECIMAL = new InputPatternWatcher(this,
            InputFilterType.DECIMAL);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                String text = etPhone.getText().toString();
                // Integer and Float types, primitive or boxed, reach this range check. Any other
                // non-String type falls through to the mobile-number check.
                if (returnType == Integer.TYPE || returnType == Float.TYPE
                        || returnType == Integer.class || returnType == Float.class) {
                    float parseFloat = 0;
                    try {
                        parseFloat = Float.parseFloat(text);
                    }catch (Exception e) {
                        // unparsable input is treated as 0
                    }
                    // Bounds are inclusive: with min 1 and max 10, 10 passes and 10.5 shows
                    // maxToast. Empty text parses as 0, so it fails whenever minValue is above 0.
                    if (parseFloat > maxValue) {
                        FileUtils2.showShortText(mContext, maxToast);
                    } else if (parseFloat < minValue) {
                        FileUtils2.showShortText(mContext, minToast);
                    } else {
                        // Empty text yields "0". Whole values drop the fraction, so "5" or "5.0"
                        // gives "5", while "2.5" stays "2.5".
                        listener.onSelect(TextUtils.isEmpty(text) ? "0" : parseFloat
                                % 1 == 0 ? (int) parseFloat + "" : String.valueOf(parseFloat));
                    }
                } else if (returnType == String.class) {
                    // Empty text shows minToast even when minValue is 0. Lengths are compared with
                    // the float bounds, so a max of 11 accepts up to 11 characters.
                    if (TextUtils.isEmpty(text)) {
                        FileUtils2.showShortText(mContext, minToast);
                        return;
                    }
                    if (text.length() > maxValue) {
                        FileUtils2.showShortText(mContext, maxToast);
                        return;
                    }
                    if (text.length() < minValue) {
                        FileUtils2.showShortText(mContext, minToast);
                        return;
                    }
                    listener.onSelect(text);
                } else {
                    // Reached whenever returnType is neither numeric nor String, including when it
                    // is null.
                    if (FileUtils2.isBlank(text)) {
                        FileUtils2.showShortText(mContext, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    } else if (!Util.isMobile(text)) {
                        FileUtils2.showShortText(mContext, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801");
                    } else {
                        listener.onSelect(text);
                    }
                }
                break;
            case R.id.tv_cancel:
                // The cancel listener is optional; the dialog is dismissed either way.
                if (cancelListener != null)
                    cancelListener.cancle();
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setCancelListener(CancelListener mCancelListener) {
        this.cancelListener = mCancelListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setNubmerValue(float max, String maxToast, float min, String minToast,
            Class<?> type) {
        maxValue = max;
        minValue = min;
        this.maxToast = maxToast;
        this.minToast = minToast;
        returnType = type;
        // Only Integer or int selects the signed watcher; every other type, Float included, gets
        // the decimal watcher. The other watcher is removed first, so only one stays attached
        // across repeated calls.
        if (returnType == Integer.class || returnType == int.class) {
            etPhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etPhone.removeTextChangedListener(TEXT_WATCHER_DECIMAL);
            etPhone.addTextChangedListener(TEXT_WATCHER_SIGNED);
        } else {
            etPhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etPhone.removeTextChangedListener(TEXT_WATCHER_SIGNED);
            etPhone.addTextChangedListener(TEXT_WATCHER_DECIMAL);
        }
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Switches to String mode and detaches both watchers so numeric filtering no longer applies;
     * the bounds here are character counts.
     */
    public void setStringValue(int max, String maxToast, int min, String minToast) {
        returnType = String.class;
        this.etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        etPhone.removeTextChangedListener(TEXT_WATCHER_SIGNED);
        etPhone.removeTextChangedListener(TEXT_WATCHER_DECIMAL);
        maxValue = max;
        minValue = min;
        this.maxToast = maxToast;
        this.minToast = minToast;
    }

    /**
     * DigitsKeyListener takes the string as the set of accepted characters. setRawInputType then
     * sets the text class without replacing that key listener, which setInputType would do.
     */
    public void setTextDigits(String regexp) {
        etPhone.setKeyListener(DigitsKeyListener.getInstance(regexp));// 设置隐藏特殊字符
        etPhone.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * An empty msg leaves the message view's text and visibility as they were.
     */
    public void setTextValue(String title, String msg, String hint) {
        dialog_title.setText(title);
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        etPhone.setHint(hint);
    }

    private Object obj;

    @Override
    public void show() {
        // Prefilling happens only after a mode setter has run. obj is cleared after use, so a
        // later plain show() empties the field instead of repeating the old value.
        if (returnType != null) {
            etPhone.setText(obj == null ? "" : String.valueOf(obj));
            // Places the cursor after the prefilled text.
            etPhone.setSelection(etPhone.length());
            obj = null;
        }
        super.show();
    }

    /**
     * The value is shown through String.valueOf, so 12 appears as 12, and null gives an empty
     * field.
     */
    public void show(Object value) {
        this.obj = value;
        show();
    }

}
