/*
 * Closes the given PartnerPopupWindow on any click, whichever view the listener is attached to.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.PartnerPopupWindow;

public final class PartnerPopupDismissListener implements View.OnClickListener {
	final PartnerPopupWindow window;

	public PartnerPopupDismissListener(final PartnerPopupWindow window) {
		this.window = window;
	}
	
	@Override
	public final void onClick(android.view.View v) {
		window.dismiss();
	}
	
}
