package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.food.httpsdk.util.ResultCode;
import com.lanvadex.android.tastyfood.ModifyThirdBandingActivity;

/**
 * Result of binding the phone: on success the session user gets the number and the page returns
 * it under "phone"; when the number already belongs to an account (110) the page asks whether
 * to bind anyway.
 */
public final class FirstChangePhoneCallback extends ToastCallback<Boolean> {
	final ModifyThirdBandingActivity activity;
	final String phone;

	public FirstChangePhoneCallback(ModifyThirdBandingActivity activity, String phone) {
		super(activity);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onSuccess(Boolean result) {
		UiUtils.showToast(activity, "绑定成功");
		if (UserSession.getUser() != null) {
			UserSession.getUser().setPhone(phone);
		}
		PrefsUtil.putString(activity, ModifyThirdBandingActivity.FIRST_BIND_PHONE, "");
		PrefsUtil.putLong(activity, ModifyThirdBandingActivity.FIRST_GET_CODE_TIME, 0L);
		Intent data = new Intent();
		data.putExtra("phone", phone);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

	@Override
	public final void onError(int code, String message) {
		if (code == ResultCode.RC_110) {
			activity.showDialog();
		} else {
			super.onError(code, message);
		}
	}
}
