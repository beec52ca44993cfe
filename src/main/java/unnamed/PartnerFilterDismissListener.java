/*
 * When the partner filter popup closes, clears the selected state of the time, type and sex
 * headers so none of them stays highlighted.
 */
package unnamed;

import android.widget.PopupWindow;

import com.lanvadex.andriud.ui.page.PartnerListPage;

public final class PartnerFilterDismissListener implements PopupWindow.OnDismissListener {

	final PartnerListPage page;

	public PartnerFilterDismissListener(PartnerListPage partnerListPage) {
		this.page = partnerListPage;
	}

	@Override
	public final void onDismiss() {
		page.vTime.setSelected(false);
		page.vType.setSelected(false);
		page.vSex.setSelected(false);
	}

}
