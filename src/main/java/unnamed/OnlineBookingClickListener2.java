/*
 * Routes clicks on the booking screen by view id to back navigation, submission, the time picker,
 * the party-size picker and the room checkbox toggle.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;
import com.lanvadex.android.tastyfood.R;

public final class OnlineBookingClickListener2 implements View.OnClickListener {
	final OnlineBookingActivity activity;

	private OnlineBookingClickListener2(
			OnlineBookingActivity oba) {
		activity = oba;
	}

	public OnlineBookingClickListener2(
			OnlineBookingActivity oba,
			OnlineBookingSubmitCallback obsc) {
		this(oba);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.titleback: {
			activity.onBackPressed();
			break;
		}
		case R.id.ok: {
			// Nothing is submitted when validation fails.
			if (!activity.validate()) {
				break;
			}

			// An existing booking whose status is not 4 first shows a confirmation warning that
			// the old booking will not be kept; ModifyBookingDialogListener then calls
			// createBooking. A new booking, or status 4, submits at once.
			if (activity.isModify) {
				if (activity.bean.getBookingStatus() != 4) {
					MessageAlertDialog
							.createNormalDialog(activity)
							.setTitleText("修改订单")
							.setMessage("修改后，原先的订座将不会保留哦")
							.setOnOkClickListener(
									new ModifyBookingDialogListener(this)).show();
					break;
				}
			}
			activity.createBooking();
			break;
		}
		case R.id.layout_booktime: {
			activity.onTimer();
			break;
		}
		case R.id.layout_booknum: {
			activity.onNumber();
			break;
		}
		case R.id.ctv_book_room: {
			activity.vRoom.toggle();
			break;
		}
		}
	}
}
