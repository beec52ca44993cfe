/*
 * Routes clicks on the cancel and OK views, which use the partner_info_phone ids, to the coupon
 * dialog's matching methods; other views are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.CouponDownloadDialog;
import com.lanvadex.android.tastyfood.R;

public final class CouponDownloadClickListener implements View.OnClickListener {

	final CouponDownloadDialog dialog;

	private CouponDownloadClickListener(CouponDownloadDialog dialog) {
		this.dialog = dialog;
	}

	public CouponDownloadClickListener(CouponDownloadDialog dialog, CouponDownloadCallback callback) {
		this(dialog);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {

		case R.id.partner_info_phone_tv_cancel:
			dialog.clickCancel();
			break;
		case R.id.partner_info_phone_tv_ok:
			dialog.clickOk();
			break;

		default:
			break;
		}
	}

}
