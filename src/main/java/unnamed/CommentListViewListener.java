/*
 * Connects CommentActivity's pull-to-refresh list to its loader. A refresh always reloads page 1,
 * and load-more requests whatever page the adapter reports through getPageIndex; both go through
 * getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.CommentActivity;

public final class CommentListViewListener implements XListView.IXListViewListener {

    private final CommentActivity activity;

    public CommentListViewListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 初始化获取评论列表
        activity.getData(1);

    }

    @Override
    public void onLoadMore() {
        // 加载更多评论
        activity.getData(activity.adapter.getPageIndex());
    }
}
