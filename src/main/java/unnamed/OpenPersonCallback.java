/*
 * When the user profile loads, opens PersonActivity with the returned UserBean as the "data"
 * extra.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.PersonActivity;

import logic.bean.UserBean;

public final class OpenPersonCallback extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		// data must be a UserBean, or the cast throws ClassCastException.
		UserBean bean = (UserBean) data;
		Intent intent = new Intent(activity,PersonActivity.class);
		intent.putExtra("data", bean);
		// Uses plain startActivity, so no result comes back.
		activity.startActivity(intent);
	}
	
	private void openPersonPage(UserBean bean){
		Intent intent = new Intent(activity,PersonActivity.class);
		intent.putExtra("data", bean);
		activity.startActivity(intent);;
	}
	
	/**
	 * context goes to ToastCallback, and activity is the one that starts the profile screen; both
	 * may be the same instance.
	 */
	public OpenPersonCallback(BaseBusinessActivity context, BaseBusinessActivity activity) {
		super(context);
		this.activity = activity;
	}
	
	final BaseBusinessActivity activity;

}
