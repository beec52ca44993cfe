/*
 * Handles the register verification-code request. On success it shows a toast, saves the send time
 * and account in preferences, starts the resend countdown on the get-code button with a
 * RegisterCodeListener, and moves focus to the code field. It also supplies its own failure toast,
 * and re-enables the button when the request finishes.
 */
package unnamed;

import android.content.Context;

import com.lanvadex.android.tastyfood.RegisterActivity;

public final class RegisterCodeCallback extends ToastCallback {
	public RegisterCodeCallback(final RegisterActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RegisterActivity activity;
	
	@Override
	public final void onSuccess(final Object result) {
		final Context context = activity.context;
		
		UiUtils.showToast(context, "验证码发送成功");
		
		// The timestamp is stored under the same key that is passed to startResendCountdown, so
		// the two strings must stay equal.
		PrefsUtil.putLong(context, "register_regTime", System.currentTimeMillis());
		PrefsUtil.putString(context, "register_account", activity.mAccount);
		DateUtils2.startResendCountdown(activity.mGetCodeView, "register_regTime", "获取验证码", new RegisterCodeListener(this));
		activity.mCodeView.requestFocus();
	}
	
	private void onCodeSent(final Boolean result) {
		final Context context = activity.context;
		
		UiUtils.showToast(context, "验证码发送成功");
		
		PrefsUtil.putLong(context, "register_regTime", System.currentTimeMillis());
		PrefsUtil.putString(context, "register_account", activity.mAccount);
		DateUtils2.startResendCountdown(activity.mGetCodeView, "register_regTime", "获取验证码", new RegisterCodeListener(this));
		activity.mCodeView.requestFocus();
	}
	
	@Override
	protected final void showLoadFailedToast() {
		// Replaces the base class's failure message with this screen's own text.
		activity.showToast("验证码获取失败，请重试！");
	}
	
	@Override
	public final void onFinished() {
		// Re-enables the get-code button when the request completes.
		activity.mGetCodeView.setEnabled(true);
	}
}
