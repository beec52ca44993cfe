/*
 * Routes clicks inside a GrouponShopScreenDialog to its handlers by view id. The seven rb_ ids map
 * to clickRb(1) through clickRb(7) in the order listed. The no-appoint, four-star and vouchers
 * views call their own methods, and finished calls clickCancel.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;
import com.lanvadex.android.tastyfood.R;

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

	@Override
	public final void onClick(android.view.View v) {
		// An id not listed here falls to default and the click is ignored.
		switch (v.getId()) {
		case R.id.ctv_no_appoint:
			dialog.clickNoAppoint();
			break;
		case R.id.rb_no_limit:
			dialog.clickRb(1);
			break;
		case R.id.rb_single:
			dialog.clickRb(2);
			break;
		case R.id.rb_double:
			dialog.clickRb(3);
			break;
		case R.id.rb_three_to_four:
			dialog.clickRb(4);
			break;
		case R.id.rb_five_to_eight:
			dialog.clickRb(5);
			break;
		case R.id.rb_up_eight:
			dialog.clickRb(6);
			break;
		case R.id.rb_other:
			dialog.clickRb(7);
			break;
		case R.id.ctv_up_4_star_level:
			dialog.click4Star();
			break;
		case R.id.ctv_vouchers:
			dialog.clickVouchers();
			break;
		case R.id.finished:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
}
