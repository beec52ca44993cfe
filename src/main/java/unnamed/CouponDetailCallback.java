/*
 * Reacts to a coupon-detail request made from ShopDetailActivity. On success it closes the loading
 * indicator and opens CouponActivity, passing the activity's restaurantId and the received
 * CouponsDetailBean as extras. onFinished runs the parent's finishing step and then closes the
 * loading indicator as well.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.CouponActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.CouponsDetailBean;

/**
 * 业务：惠券详情
 */
public final class CouponDetailCallback extends ToastCallback {

	final ShopDetailActivity activity;

	public CouponDetailCallback(ShopDetailActivity activity) {
		this.activity = activity;
	}
	private void openCouponDetail(CouponsDetailBean bean) {
		 activity.closeLoading();
		 Intent intent = new Intent(activity, CouponActivity.class);
		 intent.putExtra("restaurantId", activity.restaurantId);
		 intent.putExtra("couponsDetailBean", bean);
		 activity.startActivity(intent);
	}
	@Override
	public final void onSuccess(Object rest) {
		// The cast expects the response to be a CouponsDetailBean; any other object type throws
		// ClassCastException here.
		CouponsDetailBean bean = (CouponsDetailBean)rest;
		 activity.closeLoading();
		 Intent intent = new Intent(activity, CouponActivity.class);
		 intent.putExtra("restaurantId", activity.restaurantId);
		 intent.putExtra("couponsDetailBean", bean);
		 activity.startActivity(intent);
	}
	@Override
	public final void onFinished() { 
		super.onFinished();
		activity.closeLoading();
	}
}
