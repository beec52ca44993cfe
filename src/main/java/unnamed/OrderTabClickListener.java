/*
 * Switches MyOrderActivity's ViewPager to the page whose index is stored as the clicked tab view's
 * tag. A click on the page already shown does nothing.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.MyOrderActivity;

//订单标签点击监听器
public final class OrderTabClickListener implements View.OnClickListener {
  final MyOrderActivity activity;
  
  public OrderTabClickListener(MyOrderActivity paramMyOrderActivity) {
    this.activity = paramMyOrderActivity;
  }
  
  /**
   * Each tab view's tag must be an Integer page index; any other tag fails the cast, and a null
   * tag fails the unboxing.
   */
  public final void onClick(View paramView) {
	  //点击的标签不是当前页时切换到该页
    if (activity.pageSelected != (Integer)paramView.getTag()) {
      activity.vpPager.setCurrentItem((Integer)paramView.getTag());
    }
  }
}
