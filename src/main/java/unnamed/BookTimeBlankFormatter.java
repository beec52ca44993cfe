/*
 * Gives the picker null for every number; the dialog reference is kept but never read.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class BookTimeBlankFormatter implements NumberPicker.Formatter {

	@SuppressWarnings("unused")
	final BookTimeDialog dialog;

	public BookTimeBlankFormatter(BookTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String format(int num) {
		return null;
	}

}
