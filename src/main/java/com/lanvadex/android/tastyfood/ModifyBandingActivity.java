/*
 * Changes the phone number bound to the logged-in user. The user enters the original and new
 * numbers, requests an SMS code for the new number, enters the code, and saves with bind type 2.
 * Both steps require the original number to equal the session user's phone. The two numbers are
 * restored from the preference keys BIND_PHONE and BIND_NEW_PHONE. Each onResume restarts the
 * resend countdown from the time stored under GET_CODE_TIME. The callbacks and dialog listeners
 * are given this activity, and showDialog uses dialogIsShow to keep to one dialog.
 */
package com.lanvadex.android.tastyfood;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;

import unnamed.DateUtils2;
import unnamed.PrefsUtil;
import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.CodeCountdownCallback;
import unnamed.SmsCodeCallback;
import unnamed.ChangePhoneCallback;
import unnamed.CancelBindListener;
import unnamed.ConfirmBindListener;

/**
 * 修改已绑定的手机号
 */
public class ModifyBandingActivity extends BaseBusinessActivity implements View.OnClickListener {
    public EditText etOriginalPhone;// 原手机号
    public EditText etNewPhone;// 新手机号
    private EditText etCode;// 验证码
    private Button saveBtn;// 确定按钮
    public TextView tvCode;// 获取验证码
    private ImageView backImg;
    /**
     * Preference key that DateUtils2.startResendCountdown reads on resume.
     */
    public static final String GET_CODE_TIME = "bind_get_code_time";// 保存获取验证码点击的时间
    public static final String BIND_PHONE = "bind_phone";// 保存当前已绑定的手机号
    public static final String BIND_NEW_PHONE = "bind_new_phone";// 保存新手机号
    /**
     * Set to true when the dialog is shown; nothing in this class sets it back, so later
     * showDialog calls build a builder but show nothing.
     */
    public boolean dialogIsShow = false;// 对话框是否显示
	private AlertDialog.Builder dialogBuilder;
    /** 查找View */
    private void findViews() {
        setContentView(R.layout.bind_modify);
        etOriginalPhone = (EditText) findViewById(R.id.et_original_phone);
        etNewPhone = (EditText) findViewById(R.id.et_new_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        saveBtn = (Button) findViewById(R.id.bind_save_bt);
        backImg = (ImageView) findViewById(R.id.bind_back);
        // 恢复新手机号
        String newPhone = PrefsUtil.getString(context, BIND_NEW_PHONE, "");
        if (!TextUtils.isEmpty(newPhone)) {
            etNewPhone.setText(newPhone);
        }

        // 恢复原手机号
        String originPhone = PrefsUtil.getString(context, BIND_PHONE, "");
        if (!TextUtils.isEmpty(originPhone)) {
            etOriginalPhone.setText(originPhone);
        }

    }

    private void setListener() {
        tvCode.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setListener();
    }

    @Override
    protected void onResume() {
        
        super.onResume();
        // Runs on every resume, so the countdown picks up again after the user leaves and returns.
        DateUtils2.startResendCountdown(tvCode, GET_CODE_TIME, "获取验证码", new CodeCountdownCallback(this));
    }


    /**
     * Checks run in order, and the first failure shows a toast and returns: new number empty, new
     * number not a mobile number, original not equal to the session user's phone, then new equal
     * to original. UserSession.getUser() must be non-null.
     */
    private void getSmsCode() {
    	
    	String originalPhone = etOriginalPhone.getText().toString().trim();
        String phone = etNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            FileUtils2.showShortText(this, "新手机号码不能为空");
            return;
        }else if(!Util.isMobile(phone)){
        	FileUtils2.showShortText(this, "新手机号码不合法");
            return;
        }else if(!UserSession.getUser().getPhone().equals(originalPhone)){
        	FileUtils2.showShortText(this, "原手机号输入错误");
            return;
        }else if(phone.equals(originalPhone)){
            FileUtils2.showShortText(this, "新手机号码和原手机号码不能相同");
            return;
        }
        
      //倒计时
        tvCode.setEnabled(false);
        // 获取短信验证码
        ActionHelper.taskSmsCode(this, phone, 3, new SmsCodeCallback(this, phone, originalPhone));
    }

    /**
     * 保存
     * 
     * @param bindType
     *            绑定类型
     */
    public final void save(final int bindType) {
        // The order differs from getSmsCode: both emptiness checks come first, then the match with
        // the session phone, the mobile format, sameness, and finally the verification code. For
        // example, a filled original with an empty new number shows the "enter new phone" toast.
        String originalPhone = etOriginalPhone.getText().toString().trim();
        String phone = etNewPhone.getText().toString().trim();
        String auth = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(originalPhone)) {
            FileUtils2.showShortText(this, "请输入原手机号");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            FileUtils2.showShortText(this, "请输入新绑定的手机号");
            return;
        } else if(!UserSession.getUser().getPhone().equals(originalPhone)){
        	FileUtils2.showShortText(this, "原手机号输入错误");
        	return;
        }else if (!Util.isMobile(phone)) {
            FileUtils2.showShortText(this, "请输入有效手机号");
            return;
        } else if(phone.equals(originalPhone)){
            FileUtils2.showShortText(this, "新手机号不可与原手机号相同");
            return;
        } else if (TextUtils.isEmpty(auth)) {
            FileUtils2.showShortText(this, "请输入验证码");
            return;
        }
        /** 修改成新的手机号 */
        ActionHelper.taskChangePhone(context, originalPhone, phone, auth, bindType, new ChangePhoneCallback(this, phone));
    }
	
    public final void showDialog() {
		// The builder is rebuilt on every call, but it is shown only while dialogIsShow is false.
		dialogBuilder = new AlertDialog.Builder(this).setMessage("该手机号已是114订餐账号，继续绑定则解除该账号，是否继续？");
		dialogBuilder.setPositiveButton("确定", new ConfirmBindListener(this)).setNeutralButton("取消",new CancelBindListener(this));
		if(!dialogIsShow) {
			dialogIsShow = true;
			dialogBuilder.show();
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                getSmsCode();
                break;
            case R.id.bind_save_bt:
            	// Bind type 2 is used for changing an existing binding.
            	save(2);
                break;
            case R.id.bind_back:
                finish();
                break;
        }
    }
}
