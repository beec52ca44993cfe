/*
 * Formats a NumberPicker value as its decimal digits followed by the dialog's unint, read on every
 * call, e.g. 3 with unint "x" gives "3x".
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.PartnerNumberDialog;
import com.lanvadex.android.tastyfood.NumberPicker.Formatter;

public final class PartnerNumberFormatter implements Formatter {
	final PartnerNumberDialog dialog;

	public PartnerNumberFormatter(final PartnerNumberDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final String format(int value) {
		return String.valueOf(value) + dialog.unint;
	}
	
}
