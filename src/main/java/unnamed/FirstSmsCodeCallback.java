package unnamed;

import com.lanvadex.android.tastyfood.ModifyThirdBandingActivity;

/**
 * Result of asking a code for the phone to bind: on success the number and the send time are
 * kept and the resend countdown starts; on a failure the button is usable again.
 */
public final class FirstSmsCodeCallback extends ToastCallback<Boolean> {
	final ModifyThirdBandingActivity activity;
	final String phone;

	public FirstSmsCodeCallback(ModifyThirdBandingActivity activity, String phone) {
		super(activity);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onSuccess(Boolean result) {
		UiUtils.showToast(activity, "验证码发送成功");
		PrefsUtil.putLong(activity, ModifyThirdBandingActivity.FIRST_GET_CODE_TIME, System.currentTimeMillis());
		PrefsUtil.putString(activity, ModifyThirdBandingActivity.FIRST_BIND_PHONE, phone);
		DateUtils2.startResendCountdown(activity.tvCode, ModifyThirdBandingActivity.FIRST_GET_CODE_TIME, "获取验证码",
				new FirstCodeCountdownCallback(activity));
	}

	@Override
	public final void onFinished() {
		activity.tvCode.setEnabled(true);
	}
}
