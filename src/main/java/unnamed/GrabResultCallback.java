/*
 * Callback for a "buy now" check. On success it closes the loading indicator. If the returned
 * GroupCheckBean has isShelves equal to 1, it opens PostOrderActivity with the bean for a result
 * under request code 1008; otherwise it shows a sold-out toast. Errors defer to ToastCallback, and
 * onFinished also closes the loading indicator.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.PostOrderActivity;

import logic.bean.GroupCheckBean;
import logic.util.GrouponDetailHelp;

/**
 * 立即抢购回调
 * 
 * 
 */
public final class GrabResultCallback extends ToastCallback {
	private GrabResultCallback(final GrouponDetailHelp helper) {
		this.helper = helper;
	}

	final GrouponDetailHelp helper;

	@Override
	public final void onFinished() {
		super.onFinished();
		helper.context.closeLoading();
	}

	@Override
	public final void onError(int code, String msg) {
		super.onError(code, msg);
	}

	@Override
	public final void onSuccess(Object result) {

		handleGrabResult((GroupCheckBean) result);
	}

	/**
	 * 处理立即抢购结果
	 */
	private void handleGrabResult(GroupCheckBean result) {
		super.onSuccess(result);
		System.out.println("立即抢购：" + result);
		helper.context.closeLoading();
		if (result != null) {
			if (1 == result.getIsShelves()) {
				// 进入抢购
				Intent intent = new Intent(helper.context, PostOrderActivity.class);
				intent.putExtra("data", result);
				helper.context.startActivityForResult(intent, 1008);
			} else {
				// 已抢光
				FileUtils2.showToast(helper.context, "已抢光！");
			}
		}
	}

	/**
	 * The token argument is not used; this only delegates to the private constructor.
	 */
	public GrabResultCallback(final GrouponDetailHelp helper,
			GroupDetailTypeToken ex) {
		this(helper);
	}

}
