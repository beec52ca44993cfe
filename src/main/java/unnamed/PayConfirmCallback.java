/*
 * Handles the reply to a payment confirmation. It stores the order timeout and copies the reply's
 * order id for isUnderline orders. It then picks a path: a valid result with nothing due goes to
 * the success screen, and a valid result with money due calls submit. An invalid result shows
 * "订单信息已过期".
 */
package unnamed;

import com.lanvadex.android.tastyfood.PayOrderActivity;

import logic.bean.PayOrderResultBean;

public final class PayConfirmCallback extends ToastCallback {
	final PayOrderActivity activity;

	private PayConfirmCallback(PayOrderActivity poa) {
		activity = poa;
	}

	public PayConfirmCallback(PayOrderActivity poa, PayOrderRetryListener pora) {
		this(poa);
	}

	private void handlePayConfirm(PayOrderResultBean bean) {
		super.onSuccess(bean);
		this.activity.orderTimeout = bean.getTimeout();
		if (this.activity.isUnderline) {
			this.activity.bean.setOrderId(bean.getOrderId());
		}

		activity.closeLoading();
		System.out.println("确认支付：" + bean);

		if ((bean.isValidResult()) && (activity.getShouldPayMoney() == 0.0D)) {
			this.activity.payType = 0;
			this.activity.toSuccess("");

		} else if ((bean.isValidResult())
				&& (activity.getShouldPayMoney() != 0.0D)) {
			this.activity.submit();

		} else {
			FileUtils2.showShortText(this.activity.context, "订单信息已过期");
		}

	}

	@Override
	public final void onError(int paramInt, String paramString) {
		super.onError(paramInt, paramString);

	}

	/** 处理返回结果 */
	@Override
	public final void onSuccess(Object object) {
		PayOrderResultBean bean = ((PayOrderResultBean) object);
		super.onSuccess(bean);
		activity.orderTimeout = bean.getTimeout();
		// Only isUnderline orders take the order id from the reply.
		if (activity.isUnderline) {
			activity.bean.setOrderId(bean.getOrderId());
		}

		activity.closeLoading();

		System.out.println("确认支付：" + bean);
		// The exact comparison with 0.0 picks the free case. An amount due of 0.0 sets payType 0
		// and calls toSuccess with an empty string, while 0.01 goes to submit.
		if ((bean.isValidResult()) && (activity.getShouldPayMoney() == 0.0D)) {
			activity.payType = 0;
			activity.toSuccess("");// 去支付完成页面
		} else if ((bean.isValidResult())
				&& (activity.getShouldPayMoney() != 0.0D)) {
			activity.submit();
		} else {
			FileUtils2.showShortText(activity.context, "订单信息已过期");
		}
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		activity.closeLoading();
	}

}
