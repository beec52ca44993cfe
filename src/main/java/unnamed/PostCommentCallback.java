/*
 * Handles the store lookup made before commenting on a paid order. After loading closes, a
 * non-null store opens PostCommentActivity for a result with request code 1007. It passes the
 * restaurant and order ids from the order bean and the store's business type id and name.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.PaidOrderDetailActivity;
import com.lanvadex.android.tastyfood.PostCommentActivity;

import logic.bean.StoreBean;

public final class PostCommentCallback extends ToastCallback {
	final PaidOrderDetailActivity activity;

	private PostCommentCallback(PaidOrderDetailActivity poda) {
		activity = poda;
	}

	public PostCommentCallback(PaidOrderDetailActivity poda, PostCommentListener pcl) {
		this(poda);
	}

	private void handleStoreLoaded(StoreBean paramStoreBean) {
		activity.closeLoading();
		if (paramStoreBean != null) {
			Intent intent = new Intent(
					activity, PostCommentActivity.class);
			intent.putExtra("restaurantId", activity.orderBean
					.getRestaurantId());
			intent.putExtra("businessTypeId",
					paramStoreBean.getBusinessTypeId());
			intent.putExtra("storeName",
					paramStoreBean.getName());
			intent.putExtra("orderId", activity.orderBean
					.getOrderId());
			activity.startActivityForResult(
					intent, 1007);
		}
	}

	@Override
	public final void onSuccess(Object paramObject) {
		StoreBean paramStoreBean = (StoreBean) paramObject;
		activity.closeLoading();
		// A null store only closes loading and leaves the user on the detail screen.
		if (paramStoreBean != null) {
			Intent intent = new Intent(
					activity, PostCommentActivity.class);
			intent.putExtra("restaurantId", activity.orderBean
					.getRestaurantId());
			intent.putExtra("businessTypeId",
					paramStoreBean.getBusinessTypeId());
			intent.putExtra("storeName",
					paramStoreBean.getName());
			intent.putExtra("orderId", activity.orderBean
					.getOrderId());
			activity.startActivityForResult(
					intent, 1007);
		}
	}

	/**
	 * onFinished closes loading without calling the superclass.
	 */
	@Override
	public final void onFinished() {
		activity.closeLoading();
	}
}
