/*
 * Handles the password-reset request. Success shows a toast, opens LoginActivity and finishes this
 * screen; completion re-enables the submit button and hides loading.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.ResetPasswordActivity;

public final class ResetPasswordCallback extends ToastCallback {
	public ResetPasswordCallback(final ResetPasswordActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final ResetPasswordActivity activity;
	
	@Override
	public final void onSuccess(final Object result) {
		this.activity.showToast("密码重置成功！");
		
		// The login screen is started before finish, so it replaces the reset screen in the back
		// stack.
		this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		this.activity.finish();
	}
	
	private void onPasswordReset(final Boolean result) {
		this.activity.showToast("密码重置成功！");
		
		this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		this.activity.finish();
	}
	
	@Override
	public final void onFinished() {
		activity.mSubmitView.setEnabled(true);
		activity.closeLoading();
	}
}
