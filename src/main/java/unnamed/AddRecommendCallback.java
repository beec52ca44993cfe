/*
 * Receives the result of adding a recommended dish for one restaurant. On success it builds a tag
 * from the returned id and the stored food name, puts it at the front of the activity's shared
 * list and records it in newRecommend. It then refreshes the adapter, hides loading and sets
 * RESULT_OK. showLoadFailedToast supplies the failure text, and onFinished hides the loading
 * indicator.
 */
package unnamed;

import android.app.Activity;

import com.lanvadex.android.tastyfood.SelectFoodActivity;

import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendTypeTagBean;

public final class AddRecommendCallback extends ToastCallback {

	final SelectFoodActivity activity;
	final String foodName;
	final long restaurantId;

	public AddRecommendCallback(SelectFoodActivity activity, String foodName, long restaurantId) {
		super();
		this.activity = activity;
		this.foodName = foodName;
		this.restaurantId = restaurantId;
	}

	private void onRecommendAdded(Long id) {
		DebugLog.debug("QY", "添加推荐菜成功：name:" + foodName + ",restaurantId:" + restaurantId + ",id:" + id);
		List<RecommendTypeTagBean> tmp = new ArrayList<RecommendTypeTagBean>();
		for (RecommendTypeTagBean bean : activity.list) {
			tmp.add(bean);
		}
		activity.list.clear();
		RecommendTypeTagBean tmpBean = new RecommendTypeTagBean(id, foodName);
		activity.list.add(tmpBean);
		activity.newRecommend.add(tmpBean);
		activity.list.addAll(tmp);
		activity.refreshAdapter();
		activity.closeLoading();
		activity.setResult(Activity.RESULT_OK);

	}

	@Override
	protected void showLoadFailedToast() {
		activity.showToast("添加推荐菜失败，请重试");

	}

	@Override
	public void onSuccess(Object reader) {
		// The result must be the new dish id as a Long; any other type throws ClassCastException
		// here.
		Long id = (Long) reader;
		DebugLog.debug("QY", "添加推荐菜成功：name:" + foodName + ",restaurantId:" + restaurantId + ",id:" + id);
		// Copies the current items so the same list object can be cleared and rebuilt with the new
		// tag first, so [A, B] becomes [new, A, B].
		List<RecommendTypeTagBean> tmp = new ArrayList<RecommendTypeTagBean>();
		for (RecommendTypeTagBean bean : activity.list) {
			tmp.add(bean);
		}
		activity.list.clear();
		RecommendTypeTagBean tmpBean = new RecommendTypeTagBean(id, foodName);
		activity.list.add(tmpBean);
		activity.newRecommend.add(tmpBean);
		activity.list.addAll(tmp);
		activity.refreshAdapter();
		activity.closeLoading();
		// RESULT_OK is set at once, so the screen that started this one gets OK when it later
		// closes, unless a later setResult replaces it.
		activity.setResult(Activity.RESULT_OK);
	}

	@Override
	public void onFinished() {
		activity.closeLoading();

	}

}
