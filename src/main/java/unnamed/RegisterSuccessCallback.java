/*
 * Completes registration. On success it hides loading, sends a broadcast carrying only an action
 * string and finishes the activity. onFinished hides loading after the base handling.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.RegisterActivity;

import logic.bean.UserBean;

public final class RegisterSuccessCallback extends ToastCallback {
	public RegisterSuccessCallback(final RegisterActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RegisterActivity activity;
	
	@Override
	public final void onSuccess(final Object result) {
		activity.closeLoading();
		
		final Intent i = new Intent();
		
		i.setAction("com.lanvadex.android.tastyfood.ReceiveBroadCast.reg");
		// The intent has no target or extras, so only receivers filtering on this action string
		// get it.
		activity.sendBroadcast(i);
		
		activity.finish();
	}
	
	private void onRegistered(final UserBean user) {
		activity.closeLoading();
		
		final Intent i = new Intent();
		
		i.setAction("com.lanvadex.android.tastyfood.ReceiveBroadCast.reg");
		activity.sendBroadcast(i);
		
		activity.finish();
	}
	
	@Override
	public final void onFinished() {
		// Runs the base completion handling before hiding the loading indicator.
		super.onFinished();
		activity.closeLoading();
	}
}
