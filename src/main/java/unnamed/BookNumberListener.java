/*
 * Writes the party size picked in the booking number dialog into the booking screen's count view
 * as plain decimal text, so a pick of 4 shows "4".
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookNumberDialog;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

public final class BookNumberListener implements BookNumberDialog.Listener {
	final OnlineBookingActivity activity;

	private BookNumberListener(OnlineBookingActivity oba) {
		activity = oba;
	}

	public BookNumberListener(OnlineBookingActivity oba, OnlineBookingSubmitCallback callback) {
		this(oba);
	}

	@Override
	public final void onSelect(int param) {
		activity.VBookNum.setText(String.valueOf(param));
	}

}
