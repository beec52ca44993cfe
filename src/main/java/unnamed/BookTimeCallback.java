/*
 * Formats the date picked in the booking time dialog with the booking screen's shared
 * SIMPLE_DATE_FORMAT and shows it in the time field; the int argument is ignored.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

import java.util.Date;

public final class BookTimeCallback implements BookTimeDialog.CallBack {
	final OnlineBookingActivity activity;

	public BookTimeCallback(OnlineBookingActivity oba) {
		activity = oba;
	}

	@Override
	public final void callBack(Date date, int intarg) {
		activity.vBookTime.setText(OnlineBookingActivity.SIMPLE_DATE_FORMAT
				.format(date));
	}

}
