/*
 * On a successful booking request, stores the customer's phone and name in preferences under the
 * online_book_ keys, opens the posted-booking screen and finishes the booking screen. onFinished
 * closes the loading indicator after the superclass step.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.BookingPostedActivity;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

public final class BookingSuccessCallback extends ToastCallback {
	final OnlineBookingActivity activity;

	public BookingSuccessCallback(OnlineBookingActivity oba) {
		activity = oba;
	}

	private void saveCustomerAndGoPosted(Boolean localBoolean) {
		PrefsUtil.putString(activity.context, "online_book_custtel",activity.custTel);
		PrefsUtil.putString(activity.context, "online_book_custname",activity.custName);
		Intent intent2 = new Intent(activity, BookingPostedActivity.class);
		intent2.putExtra("serverTime", 0);
		activity.startActivity(intent2);
		activity.finish();
		activity.closeLoading();
	}

	@Override
	public final void onSuccess(Object obj) {
		PrefsUtil.putString(activity.context, "online_book_custtel",activity.custTel);
		PrefsUtil.putString(activity.context, "online_book_custname",activity.custName);
		Intent intent2 = new Intent(activity, BookingPostedActivity.class);
		// serverTime is always 0 on this path, while OnlineBookingResultCallback passes the value
		// from the server's reply.
		intent2.putExtra("serverTime", 0);
		activity.startActivity(intent2);
		activity.finish();
		activity.closeLoading();

	}

	@Override
	public final void onFinished() {
		super.onFinished();
		activity.closeLoading();
	}

}
