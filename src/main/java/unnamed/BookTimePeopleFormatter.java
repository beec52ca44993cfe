/*
 * Labels a picker number as a head count by appending 人, so 4 becomes "4人".
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class BookTimePeopleFormatter implements NumberPicker.Formatter {

	@SuppressWarnings("unused")
	final BookTimeDialog dialog;

	public BookTimePeopleFormatter(BookTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int value) {
		return value + "人";
	}

}
