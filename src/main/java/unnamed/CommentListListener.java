/*
 * Connects the comment XListView's refresh and load-more gestures to MyCommentActivity.getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;
import com.lanvadex.android.tastyfood.MyCommentActivity;

//评论列表刷新与加载更多监听器
public final class CommentListListener implements IXListViewListener {
 final MyCommentActivity activity;
  
  public CommentListListener(MyCommentActivity paramMyCommentActivity) {
	  this.activity = paramMyCommentActivity;
  }
  
  public final void onLoadMore() {
	  // Passes the adapter's current getPageIndex as the page argument.
	  activity.getData(activity.adapter.getPageIndex());
  }
  
  public final void onRefresh() {
	  activity.getData(1);
  }
}
