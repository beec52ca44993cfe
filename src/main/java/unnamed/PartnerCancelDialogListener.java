/*
 * Confirms the cancel-partner dialog: closes it, disables the join button and starts the cancel
 * request.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.PartnerInfoPage;

public final class PartnerCancelDialogListener implements MessageAlertDialog.OnClickListener {
	
	final PartnerInfoPage page;
	
	public PartnerCancelDialogListener(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(final View v, final Dialog dialog) {
        dialog.dismiss();
        // Disabling the button blocks repeat cancel taps while the request runs;
        // PartnerCancelCallback.dismissLoading enables it again.
        page.vPartnerJoin.setEnabled(false);
        page.cancelPartner();
    }
}
