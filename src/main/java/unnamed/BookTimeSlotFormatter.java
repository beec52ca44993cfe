/*
 * Turns a half-hour index counted from midnight into a 24-hour time label for the booking picker.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

import java.util.Locale;

public final class BookTimeSlotFormatter implements NumberPicker.Formatter {

	@SuppressWarnings("unused")
	final BookTimeDialog dialog;

	public BookTimeSlotFormatter(BookTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int value) {
		// Each index step is half an hour: 19 gives hour 9, odd, so minute 30, formatted as
		// "09:30".
		int hour = value / 2;
		int min = ((value % 2 == 1) ? 30 : 0);
		return String.format(Locale.getDefault(), "%1$02d:%2$02d", hour, min);
	}

}
