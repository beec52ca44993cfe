/*
 * Callback for a request made from MyCommentDetailActivity. On success it closes the loading
 * indicator and opens PostCommentActivity for a result with code 100. It passes the returned
 * CommentBean, the restaurant id, the restaurant name and the creation time of the activity's
 * bean. onFinished closes the loading indicator as well.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MyCommentDetailActivity;
import com.lanvadex.android.tastyfood.PostCommentActivity;

import logic.bean.CommentBean;

//评论详情回调：成功后跳转到发表评论页面
public final class CommentDetailCallback extends ToastCallback {
  final MyCommentDetailActivity activity31;
  
  public CommentDetailCallback(MyCommentDetailActivity paramMyCommentDetailActivity) {
	  activity31 = paramMyCommentDetailActivity;
  }
  
  private void openPostComment(CommentBean bean) {
    super.onSuccess(bean);
    activity31.closeLoading();
    //意图方式跳转
    Intent intent = new Intent(activity31, PostCommentActivity.class);
    intent.putExtra("data", bean);
    //先传值过去
    intent.putExtra("restaurantId", activity31.bean.getRestaurantId());
    // businessTypeId comes from the returned bean; the restaurant id, store name and creation time
    // come from the activity's own bean.
    intent.putExtra("businessTypeId", bean.businessTypeId);
    intent.putExtra("storeName", activity31.bean.getRestaurantName());
    intent.putExtra("createtime", activity31.bean.getCreatetime());
    activity31.startActivityForResult(intent, 100);
  }
  
  public final void onSuccess(Object paramBean) {
    // The cast throws ClassCastException if the reply is not a CommentBean.
    openPostComment((CommentBean)paramBean);
  }

  public final void onFinished() {
    super.onFinished();
    activity31.closeLoading();
  }
}
