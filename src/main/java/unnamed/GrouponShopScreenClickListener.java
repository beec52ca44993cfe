package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;

public final class GrouponShopScreenClickListener implements
		View.OnClickListener {

	final GrouponShopScreenDialog dialog;

	private GrouponShopScreenClickListener(
			final GrouponShopScreenDialog dialog) {
		this.dialog = dialog;
	}

	public GrouponShopScreenClickListener(
			final GrouponShopScreenDialog dialog,
			final GrouponRb1CheckListener listener) {
		this(dialog);
	}

	/**
	 * Each view id maps to one dialog action, and the seven rb ids pass 1 through 7 to clickRb.
	 * Ids not listed do nothing.
	 */
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case 2131034405:
			dialog.clickNoAppoint();
			break;
		case 2131034408:
			dialog.clickRb(1);
			break;
		case 2131034409:
			dialog.clickRb(2);
			break;
		case 2131034410:
			dialog.clickRb(3);
			break;
		case 2131034411:
			dialog.clickRb(4);
			break;
		case 2131034412:
			dialog.clickRb(5);
			break;
		case 2131034413:
			dialog.clickRb(6);
			break;
		case 2131034414:
			dialog.clickRb(7);
			break;
		case 2131034406:
			dialog.click4Star();
			break;
		case 2131034407:
			dialog.clickVouchers();
			break;
		case 2131034415:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
}
