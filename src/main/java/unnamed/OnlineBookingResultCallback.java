/*
 * Handles the reply to creating a booking. On success it saves the customer's phone and name to
 * preferences and opens the posted-booking screen with the server time from the reply bean. It
 * then sets RESULT_OK and finishes the booking screen. Error code 110 shows a duplicate-order
 * toast in place of the superclass handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.android.tastyfood.BookingPostedActivity;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

import logic.bean.OnlineBookingSuccessBean;

public final class OnlineBookingResultCallback extends ToastCallback {
	final OnlineBookingActivity activity;

	public OnlineBookingResultCallback(OnlineBookingActivity oba) {
		activity = oba;
	}

	private void handleBookingSuccess(OnlineBookingSuccessBean bean) {
		activity.closeLoading();
		PrefsUtil.putString(activity.context, "online_book_custtel",activity.custTel);
		PrefsUtil.putString(activity.context, "online_book_custname",activity.custName);
		Intent intent2 = new Intent(activity, BookingPostedActivity.class);
		intent2.putExtra("serverTime", bean.getServerTime());
		// eatId is added only when it is above zero, so the next screen gets no eatId extra for 0
		// or negative ids.
		if (activity.eatId > 0L) {
			intent2.putExtra("eatId", activity.eatId);
		}
		activity.setResult(Activity.RESULT_OK);
		activity.startActivity(intent2);
		activity.finish();

	}

	@Override
	public final void onError(int paramInt, String paramString) {
		activity.closeLoading();
		if (paramInt == 110) {
			activity.showToast("订单信息重复，不可重复提交哦");
		} else {
			super.onError(paramInt, paramString);
		}
	}

	@Override
	public final void onSuccess(Object argObj) {
		OnlineBookingSuccessBean bean = (OnlineBookingSuccessBean) argObj;
		activity.closeLoading();
		PrefsUtil.putString(activity.context, "online_book_custtel",activity.custTel);
		PrefsUtil.putString(activity.context, "online_book_custname",activity.custName);
		Intent intent2 = new Intent(activity, BookingPostedActivity.class);
		intent2.putExtra("serverTime", bean.getServerTime());
		if (activity.eatId > 0L) {
			intent2.putExtra("eatId", activity.eatId);
		}
		// Setting the result before finish lets the screen that started the booking learn that it
		// succeeded.
		activity.setResult(Activity.RESULT_OK);
		activity.startActivity(intent2);
		activity.finish();
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		activity.closeLoading();
	}

}
