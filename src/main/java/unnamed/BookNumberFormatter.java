/*
 * Labels each picker number by appending the dialog's unint suffix, read on every call so a change
 * to it shows on the next format.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookNumberDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class BookNumberFormatter implements NumberPicker.Formatter {

	final BookNumberDialog dialog;

	public BookNumberFormatter(BookNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int value) {
		return value + dialog.unint;
	}

}
