/*
 * Labels a picker index as a year counted from the dialog's minYear.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.DateTimePickerDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

import java.util.Locale;

public final class DateTimeYearFormatter implements NumberPicker.Formatter {

	final DateTimePickerDialog dialog;

	public DateTimeYearFormatter(DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int value) {
		// The value is an offset: minYear 2000 and value 15 give "2015年".
		return String.format(Locale.getDefault(), "%s年", dialog.minYear + value);
	}

}
