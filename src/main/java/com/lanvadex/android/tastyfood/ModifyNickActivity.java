/*
 * Works as a reusable single-field text editor. Its label, length limit, lines, input type,
 * initial value and empty-input rule come from a ParamInFliter passed as the "param" extra, and
 * defaults are used when the extra is missing. Save returns the trimmed text as the "value" extra
 * with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.FileUtils2;
import java.io.Serializable;

/**
 * 修改昵称
 */
public class ModifyNickActivity extends BaseBusinessActivity implements View.OnClickListener {
    // 控件
    private ImageView backImg;
    private TextView vName;
    private TextView vSubmit;
    private EditText vValue;
    private ImageView deleteImg;
    // 数据变量
    private ParamInFliter param;

    @Override
    public Handler getUIHandler() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setListener();
    }

    // 查找View
    private void findViews() {
        setContentView(R.layout.user_nickname);

        backImg = (ImageView) findViewById(R.id.nickname_back);
        deleteImg = (ImageView) findViewById(R.id.nickname_delete);
        vValue = (EditText) findViewById(R.id.nickname_et);
        vSubmit = (TextView) findViewById(R.id.nickname_save);
        vName = (TextView) findViewById(R.id.nickname_tv);
        // 获取传入参数
        param = (ParamInFliter) getIntent().getSerializableExtra("param");
        if (param == null) {
            param = new ParamInFliter();
        }
        vName.setText(param.name);
        // A filter is added only when maxLength is positive, so 0 means no limit. setFilters
        // replaces any filters already on the field.
        if (param.maxLength > 0) {
            InputFilter maxFliter = new InputFilter.LengthFilter(param.maxLength);
            vValue.setFilters(new InputFilter[] { maxFliter });
        }

        // Only values of 2 or more make the field multi-line; 0 or 1 keep the layout's setting.
        if (param.minLines > 1) {
            vValue.setSingleLine(false);
            vValue.setMinLines(param.minLines);
        }

        // Only positive input types are applied; otherwise the layout's input type stays.
        if (param.inputType > 0) {
            vValue.setInputType(param.inputType);
        }

        String value = param.value;
        if (!TextUtils.isEmpty(value)) {
            vValue.setText(value);
            Editable etext = vValue.getEditableText();
            // Puts the cursor after the prefilled text.
            Selection.setSelection(etext, etext.length());
        }
    }

    // 设置监听器
    private void setListener() {
        backImg.setOnClickListener(this);
        deleteImg.setOnClickListener(this);
        vSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nickname_delete:
                // Clears the field only; no result is set.
                vValue.setText("");
                break;
            case R.id.nickname_back:
                // The caller receives RESULT_CANCELED with no data.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.nickname_save:
                submit();
                break;
        }
    }

    /** 提交昵称，返回上一页面 */
    private void submit() {
        // The text is trimmed first, so input of only spaces counts as empty and is rejected
        // unless isAllowEmpty is set.
        String value = vValue.getText().toString().trim();

        if (!param.isAllowEmpty && TextUtils.isEmpty(value)) {
            FileUtils2.showShortText(this, param.toastEmpty);
            return;
        }
        Intent data = new Intent();
        // The caller reads the edited text from the "value" extra.
        data.putExtra("value", value);
        this.setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 页面传入参数
     */
    public static class ParamInFliter implements Serializable {
        /**
         * The object crosses activities as a Serializable extra; a fixed serialVersionUID keeps
         * sender and receiver compatible.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 传入的值
         */
        public String value;
        /**
         * 显示在界面上的名称
         */
        public String name = "昵　　称";
        /**
         * 是否允许为空，默认不允许为空值
         */
        public boolean isAllowEmpty = false;
        /**
         * 不允许为空时的提示信息，默认传值为：昵称不能为空
         */
        public String toastEmpty = "昵称不能为空";
        /**
         * 输入过短时的提示信息
         */
        public String toastLess;
        /**
         * 输入过长时的提示信息
         */
        public String toastMore;
        /**
         * 最多输入长度
         */
        public int maxLength;
        /**
         * 最小输入行，0 或 1为输入框是单行，大于等于2是会多行
         */
        public int minLines;
        /**
         * 输入类型，大于0时生效
         */
        public int inputType;
    }
}
