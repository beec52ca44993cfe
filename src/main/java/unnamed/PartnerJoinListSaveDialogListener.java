/*
 * Confirms the join-list save dialog: closes it first, then calls the page's save().
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.PartnerJoinListPage;

public final class PartnerJoinListSaveDialogListener implements MessageAlertDialog.OnClickListener {
	
	final PartnerJoinListPage page;
	
	public PartnerJoinListSaveDialogListener(final PartnerJoinListPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(final View v, final Dialog mDialog) {
		mDialog.dismiss();
        page.save();
	}
}
