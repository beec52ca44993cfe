/*
 * Row adapter for one tab of MyGrouponActivity's coupon pages. It uses the my_groupon_list_item
 * layout and supplies no selector drawable. A tap stores the row in mClickPosition, stamps this
 * adapter's type onto the row's OrderBean and opens CouponDetailActivity with that bean.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanvadex.android.tastyfood.CouponDetailActivity;
import com.lanvadex.android.tastyfood.MyGrouponActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.OrderBean;

//团购券列表适配器
public final class GrouponAdapter extends SwipeInjectAdapter<OrderBean> {
  final MyGrouponActivity activity;
  /**
   * Index of the tab this adapter serves; GrouponPagerAdapter and GrouponPageChangeListener write
   * it.
   */
  int            type;
  
  GrouponAdapter(MyGrouponActivity paramMyGrouponActivity) {
    this.activity = paramMyGrouponActivity;
  }
  
  protected final int defaultLayoutResId() {
    return R.layout.my_groupon_list_item;
  }
  
  /**
   * Empty body, so failures to inject a view are ignored.
   */
  public final void failedInjectView(String paramString, View paramView, int paramInt) {
  }
  
  protected final Drawable getSelector() {
    return null;
  }
  
  //点击列表项跳转到团购券详情
  protected final void onItemClick(int paramInt) {
	  Intent localIntent = new Intent(this.activity, CouponDetailActivity.class);
    activity.mClickPosition = paramInt;
    OrderBean localOrderBean = (OrderBean)getItem(paramInt);
    // The bean's type is set from this tab before it is put into the Intent.
    localOrderBean.setType(this.type);
    localIntent.putExtra("data", localOrderBean);
    this.activity.startActivity(localIntent);
  }
}
