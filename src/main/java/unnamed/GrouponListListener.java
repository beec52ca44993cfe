/*
 * Routes refresh and load-more on one coupon tab's list to MyGrouponActivity.getData, passing the
 * tab index it was built with.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

//加载优惠券列表
final class GrouponListListener implements IXListViewListener {
  final GrouponPagerAdapter adapter;
  final int position;
  
  GrouponListListener(GrouponPagerAdapter adpter, int postion) {
    this.adapter =adpter;
    this.position = postion;
  }
  
  /**
   * The page argument is the current getPageIndex of the same tab's adapter in listAdapters.
   */
  public final void onLoadMore() {
	  //加载下一页
    this.adapter.activity.getData(position, this.adapter.activity.listAdapters[position].getPageIndex());
  }
  
  public final void onRefresh() {
	  //刷新时从第一页开始加载
    adapter.activity.getData(position, 1);
  }
}
