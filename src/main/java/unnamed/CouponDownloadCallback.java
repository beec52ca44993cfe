/*
 * Handles the coupon download result: error code 509 gets its own short message, other errors fall
 * back to the default handling, and success reports to the dialog's listener.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.CouponDownloadDialog;

public final class CouponDownloadCallback extends ToastCallback {

	final CouponDownloadDialog dialog;

	public CouponDownloadCallback(CouponDownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onError(int errorCode, String errorDesc) {
		if (errorCode == 509) {
			FileUtils2.showShortText(dialog.activity, "优惠券已经被抢光咯");
		} else {
			super
					.onError(errorCode, errorDesc);
		}
	}

	@Override
	public final void onSuccess(Object o) {
		// The result must be a Boolean; null throws when unboxed in the check below.
		Boolean isSucess = (Boolean) o;
		super.onSuccess(isSucess);
		if (isSucess) {
			FileUtils2.showShortText(dialog.activity, "发送成功");
		}
		// The listener is told on every success call, whether the value is true or false.
		dialog.listener.onSelect(isSucess);
	}

}
