package unnamed;

import com.lanvadex.android.tastyfood.ModifyBandingActivity;

/**
 * Result of asking a code for the new phone: on success both numbers and the send time are kept
 * and the resend countdown starts; on a failure the button is usable again.
 */
public final class SmsCodeCallback extends ToastCallback<Boolean> {
	final ModifyBandingActivity activity;
	final String phone;
	final String originalPhone;

	public SmsCodeCallback(ModifyBandingActivity activity, String phone, String originalPhone) {
		super(activity);
		this.activity = activity;
		this.phone = phone;
		this.originalPhone = originalPhone;
	}

	@Override
	public final void onSuccess(Boolean result) {
		UiUtils.showToast(activity, "验证码发送成功");
		PrefsUtil.putLong(activity, ModifyBandingActivity.GET_CODE_TIME, System.currentTimeMillis());
		PrefsUtil.putString(activity, ModifyBandingActivity.BIND_NEW_PHONE, phone);
		PrefsUtil.putString(activity, ModifyBandingActivity.BIND_PHONE, originalPhone);
		DateUtils2.startResendCountdown(activity.tvCode, ModifyBandingActivity.GET_CODE_TIME, "获取验证码",
				new CodeCountdownCallback(activity));
	}

	@Override
	public final void onFinished() {
		activity.tvCode.setEnabled(true);
	}
}
