/*
 * A tap on an order tab's failed loading view calls MyOrderActivity.getData for that tab with page
 * 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

final class OrderLoadListener implements OnLoadListener {
  final OrderPagerAdapter adapter;
  final int postion;
  
  OrderLoadListener(OrderPagerAdapter adpter,int postion) {
    this.adapter =adpter;
    this.postion = postion;
  }
  
  public final void onFailedClick() {
	  //重新从第一页开始加载当加载失败
    adapter.activity.getData(postion, 1);
  }
}
