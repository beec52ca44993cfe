/*
 * A tap on a coupon tab's failed loading view calls MyGrouponActivity.getData for that tab with
 * page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

//团购券加载失败时点击重新加载第一页
final class GrouponLoadListener implements OnLoadListener {
  final GrouponPagerAdapter adapter;
  final int position;
  
  GrouponLoadListener(GrouponPagerAdapter adpter, int position) {
    this.adapter = adpter;
    this.position = position;
  }
  
  public final void onFailedClick() {
    adapter.activity.getData(position, 1);
  }
}
