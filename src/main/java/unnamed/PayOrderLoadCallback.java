/*
 * Receives the loaded order for the payment screen. It marks the loading view successful, stores
 * the bean on the activity, builds the views and binds the bean with XParser. Then it shows the
 * body and computes the total. onFinished marks the loading view as failed.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.PayOrderActivity;

import logic.bean.OrderBean;

import luki.x.XParser;

public final class PayOrderLoadCallback extends ToastCallback {
	final PayOrderActivity activity;

	public PayOrderLoadCallback(PayOrderActivity poa) {
		activity = poa;
	}

	private void handleOrderLoaded(OrderBean paramOrderBean) {
		super.onSuccess(paramOrderBean);
		activity.mXLoadingView.loadSuccess();
		activity.bean = paramOrderBean;
		activity.bean.setUnderline(activity.isUnderline);
		if (activity.isUnderline) {
			activity.bean.setActiveType(-1.0D);
			activity.bean.setTotalNum(1.0D);
		}
		activity.initView();
		XParser.parsed(activity, activity.bean, null);
		activity.body.setVisibility(View.VISIBLE);
		activity.setTotal();
	}

	@Override
	public final void onSuccess(Object argObj) {
		OrderBean paramOrderBean = (OrderBean) argObj;
		super.onSuccess(paramOrderBean);
		activity.mXLoadingView.loadSuccess();
		activity.bean = paramOrderBean;
		activity.bean.setUnderline(activity.isUnderline);
		// isUnderline orders are set to active type -1 and total number 1 before the views are
		// built, so initView, XParser and setTotal all see these values.
		if (activity.isUnderline) {
			activity.bean.setActiveType(-1.0D);
			activity.bean.setTotalNum(1.0D);
		}
		activity.initView();
		XParser.parsed(activity, activity.bean, null);
		activity.body.setVisibility(View.VISIBLE);
		activity.setTotal();
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		activity.mXLoadingView.loadFailed();
	}

}
