/*
 * A tap on the failed state of the comment loading view calls MyCommentActivity.getData with page
 * 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;
import com.lanvadex.android.tastyfood.MyCommentActivity;

//评论加载失败时点击重新加载第一页数据
public final class CommentLoadListener2 implements OnLoadListener {
  final MyCommentActivity activity;
  
  public CommentLoadListener2(MyCommentActivity paramMyCommentActivity) {
	  activity = paramMyCommentActivity;
  }
  
  public final void onFailedClick() {
    activity.getData(1);
  }
}
