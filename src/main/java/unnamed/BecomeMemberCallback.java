/*
 * Turns a successful membership card response into navigation: the loading indicator is closed and
 * the member sign-up screen is opened with the restaurant id, the returned card and the store
 * bean.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.VipCardBean;

public final class BecomeMemberCallback extends ToastCallback {
	public BecomeMemberCallback(ShopDetailActivity shopDetailActivity) {
		activity7 = shopDetailActivity;
	}

	final ShopDetailActivity activity7;

	private void openMemberPage(VipCardBean vipBean) {
		activity7.closeLoading();
		Intent intent = new Intent(activity7,
				com.lanvadex.android.tastyfood.BecomeMemberActivity.class);
		intent.putExtra("restaurantId", activity7.restaurantId);
		intent.putExtra("vipCardBean", vipBean);
		intent.putExtra("store bean", activity7.storeBean);
		activity7.startActivity(intent);
	}

	@Override
	public final void onSuccess(Object obj) {
		// The result is cast to VipCardBean; any other type throws ClassCastException.
		VipCardBean vipBean = (VipCardBean) obj;
		activity7.closeLoading();
		Intent intent = new Intent(activity7,
				com.lanvadex.android.tastyfood.BecomeMemberActivity.class);
		intent.putExtra("restaurantId", activity7.restaurantId);
		intent.putExtra("vipCardBean", vipBean);
		intent.putExtra("store bean", activity7.storeBean);
		activity7.startActivity(intent);
	}

	@Override
	public final void onFinished() {
		// Closes loading here too, after the superclass handling, so clearing the indicator does
		// not depend on onSuccess having run.
		super.onFinished();
		activity7.closeLoading();
	}
}
