/*
 * Handles the reply to a comment request in MyCommentActivity. On success, the returned
 * CommentBean gets the customer name, GPS coordinates, restaurant name and creation time of the
 * bean given at construction. It then replaces the row at the activity's mClickPosition. Both
 * error forms call getData(1) instead. The loading indicator is closed on every path.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MyCommentActivity;

import logic.bean.CommentBean;

//评论更新回调：成功时补全评论信息并更新列表项，失败时重新加载数据
public final class CommentCallback extends ToastCallback {
  final MyCommentActivity activity30;
  /**
   * Source of the display fields that are copied onto each returned bean.
   */
  final CommentBean bean;
  
  public CommentCallback(MyCommentActivity paramMyCommentActivity, CommentBean paramCommentBean) {
	  activity30 = paramMyCommentActivity;
    bean = paramCommentBean;
  }
  
  private void updateComment(CommentBean comBean) {
    // Repeats the same steps as onSuccess, but takes a bean that is already cast.
    super.onSuccess(comBean);
    comBean.setCustName(bean.getCustName());
    comBean.setGpsX(bean.getGpsX());
    comBean.setGpsY(bean.getGpsY());
    comBean.setRestaurantName(bean.getRestaurantName());
    comBean.setCreatetime(bean.getCreatetime());
    activity30.adapter.updateItem(activity30.mClickPosition, comBean);
    activity30.closeLoading();
  }
  
  public final void onError(int paramInt) {
    // On failure the list is fetched again from page 1 instead of patching a single row.
    activity30.getData(1);
    activity30.closeLoading();
  }
  
  public final void onError(int paramInt, String paramString) {
    activity30.getData(1);
    activity30.closeLoading();
  }
  
  public final void onSuccess(Object paramObject) {
	  // The cast throws ClassCastException if the reply object is not a CommentBean.
	  CommentBean comBean = (CommentBean)paramObject;
    super.onSuccess(comBean);
    // The copying runs before updateItem, so the replaced row keeps the name, location, restaurant
    // and time it showed before.
    comBean.setCustName(bean.getCustName());
    comBean.setGpsX(bean.getGpsX());
    comBean.setGpsY(bean.getGpsY());
    comBean.setRestaurantName(bean.getRestaurantName());
    comBean.setCreatetime(bean.getCreatetime());
    activity30.adapter.updateItem(activity30.mClickPosition, comBean);
    activity30.closeLoading();
  }
}
