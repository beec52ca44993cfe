/*
 * Routes refresh and load-more on one order tab's list to MyOrderActivity.getData with that tab's
 * index. Refresh passes page 1, and load-more passes the tab adapter's getPageIndex.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

final class OrderListListener implements IXListViewListener {
  final OrderPagerAdapter adapter;
  final int   position;
  
  OrderListListener(OrderPagerAdapter _adapter, int position) {
	this.adapter = _adapter;
    this.position = position;
  }
  
  public final void onLoadMore() {
	  //滑到底部时加载下一页
    adapter.activity.getData(this.position, adapter.activity.listAdapters[this.position].getPageIndex());
  }
 
  public final void onRefresh() {
	//刷新时从第一页开始加载
    adapter.activity.getData(this.position, 1);
  }
}
