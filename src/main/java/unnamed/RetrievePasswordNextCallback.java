/*
 * Handles code verification on the retrieve-password screen. On success it forwards the phone and
 * code to ResetPasswordActivity, clears the stored phone and send time, starts the reset screen,
 * finishes this one and hides loading. Completion also hides loading.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.ResetPasswordActivity;
import com.lanvadex.android.tastyfood.RetrievePasswordActivity;

public final class RetrievePasswordNextCallback extends ToastCallback {
	public RetrievePasswordNextCallback(final RetrievePasswordActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RetrievePasswordActivity activity;
	
	@Override
	public final void onSuccess(final Object result) {
		final Intent intent = new Intent(activity.context, ResetPasswordActivity.class);
		
		// The reset screen receives the phone and code as the "phone" and "code" extras.
		intent.putExtra("phone", activity.mAccount);
		intent.putExtra("code", activity.mCode);
		// Overwrites the phone and time that RetrievePasswordCodeCallback stored when the code was
		// sent, setting them to an empty string and 0.
		PrefsUtil.putString(activity.context, activity.RETRIEVE_PHONE, "");
		PrefsUtil.putLong(activity.context, activity.RETRIEVE_TIME, 0);
		activity.startActivity(intent);
		
		activity.finish();
		
		// closeLoading still runs after finish, so the indicator is hidden while the activity is
		// finishing.
		activity.closeLoading();
	}
	
	private void onCodeVerified(final Boolean result) {
		final Intent intent = new Intent(activity.context, ResetPasswordActivity.class);
		
		intent.putExtra("phone", activity.mAccount);
		intent.putExtra("code", activity.mCode);
		PrefsUtil.putString(activity.context, activity.RETRIEVE_PHONE, "");
		PrefsUtil.putLong(activity.context, activity.RETRIEVE_TIME, 0);
		activity.startActivity(intent);
		
		activity.finish();
		
		activity.closeLoading();
	}
	
	@Override
	public final void onFinished() {
		activity.closeLoading();
	}
}
