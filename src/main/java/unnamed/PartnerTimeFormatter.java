/*
 * Binds a NumberPicker Formatter to a PartnerTimeDialog, keeping the dialog in a package-visible
 * field set once at construction.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.PartnerTimeDialog;
import com.lanvadex.android.tastyfood.NumberPicker.Formatter;

public final class PartnerTimeFormatter implements Formatter {
	final PartnerTimeDialog dialog;

	public PartnerTimeFormatter(final PartnerTimeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final String format(final int value) {
		return null;
	}
}
