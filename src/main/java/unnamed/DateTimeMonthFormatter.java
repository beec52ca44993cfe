/*
 * Labels a picker number as a month by appending 月, so 3 becomes "3月".
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.DateTimePickerDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

import java.util.Locale;

public final class DateTimeMonthFormatter implements NumberPicker.Formatter {

	@SuppressWarnings("unused")
	final DateTimePickerDialog dialog;

	public DateTimeMonthFormatter(DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int value) {
		return String.format(Locale.getDefault(), "%s月", value);
	}

}
