/*
 * Receives the loaded recommended dishes. onSuccess replaces the activity's list with the returned
 * one, logs it, hides loading and refreshes the adapter so the grid redraws. onFinished runs the
 * parent's finishing step and then hides loading again.
 */
package unnamed;

import com.lanvadex.android.tastyfood.SelectFoodActivity;

import java.util.List;

import logic.bean.RecommendTypeTagBean;

public final class LoadRecommendCallback extends ToastCallback {

  final SelectFoodActivity activity;

  public LoadRecommendCallback(SelectFoodActivity activity) {
    super();
    this.activity = activity;
  }

  private void onRecommendsLoaded(List<RecommendTypeTagBean> result) {
    activity.list = result;
    DebugLog.debug("QY", "获取推荐菜成功：" + result.toString());
    activity.closeLoading();
    activity.refreshAdapter();
  }

  @Override
  public void onSuccess(Object reader) {
    // The activity now holds the returned list object itself, so later changes to activity.list
    // change this same list.
    List<RecommendTypeTagBean> result = (List<RecommendTypeTagBean>) reader;
    activity.list = result;
    DebugLog.debug("QY", "获取推荐菜成功：" + result.toString());
    activity.closeLoading();
    activity.refreshAdapter();
  }

  @Override
  public void onFinished() {
    super.onFinished();
    activity.closeLoading();
  }

}
