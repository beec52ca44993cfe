/*
 * Handles the retrieve-password code request. On success it shows a toast, stores the send time
 * and phone under the activity's keys, and starts the resend countdown with a
 * RetrievePasswordValidity listener. Completion re-enables the get-code button.
 */
package unnamed;

import com.lanvadex.android.tastyfood.RetrievePasswordActivity;

public final class RetrievePasswordCodeCallback extends ToastCallback {
	public RetrievePasswordCodeCallback(final RetrievePasswordActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RetrievePasswordActivity activity;
	
	@Override
	public final void onSuccess(final Object result) {
		UiUtils.showToast(activity.context, "验证码发送成功");
		
		// RETRIEVE_TIME is also the key given to the countdown, so the stored time and the
		// countdown read the same preference.
		PrefsUtil.putLong(activity.context, activity.RETRIEVE_TIME, System.currentTimeMillis());
		PrefsUtil.putString(activity.context, activity.RETRIEVE_PHONE, activity.mAccount);
		
		DateUtils2.startResendCountdown(activity.mGetCodeView, activity.RETRIEVE_TIME, "获取验证码", new RetrievePasswordValidity(this));
	}
	
	private void onCodeSent(final Boolean result) {
		UiUtils.showToast(activity.context, "验证码发送成功");
		
		PrefsUtil.putLong(activity.context, activity.RETRIEVE_TIME, System.currentTimeMillis());
		PrefsUtil.putString(activity.context, activity.RETRIEVE_PHONE, activity.mAccount);
		
		DateUtils2.startResendCountdown(activity.mGetCodeView, activity.RETRIEVE_TIME, "获取验证码", new RetrievePasswordValidity(this));
	}
	
	@Override
	public final void onFinished() {
		// Re-enables the get-code button when the request completes.
		activity.mGetCodeView.setEnabled(true);
	}
}
