/*
 * Labels a picker number as a day by appending 日, so 5 becomes "5日".
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.DateTimePickerDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

import java.util.Locale;

public final class DateTimeDayFormatter implements NumberPicker.Formatter {

	@SuppressWarnings("unused")
	final DateTimePickerDialog dialog;

	public DateTimeDayFormatter(DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int value) {
		return String.format(Locale.getDefault(), "%s日", value);
	}

}
