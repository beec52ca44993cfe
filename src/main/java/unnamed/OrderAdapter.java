/*
 * Row adapter for one tab of MyOrderActivity's order lists, built on SwipeInjectAdapter with the
 * my_order_list_item layout. A slide is allowed only for orders whose deleteable() is true. A
 * confirmed delete passes the row position to OrderDeleteListener. A tap stores mClickPosition and
 * opens a payment or paid-detail screen, depending on the order status.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.MyOrderActivity;
import com.lanvadex.android.tastyfood.PaidOrderDetailActivity;
import com.lanvadex.android.tastyfood.PayOrderActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.OrderBean;

//我的订单列表适配器
public final class OrderAdapter extends SwipeInjectAdapter<OrderBean> {
  final MyOrderActivity activity;
  /**
   * Tab index, set by OrderPagerAdapter. OrderCancelCallback uses it to choose the list to dismiss
   * from and to skip this adapter when clearing the others.
   */
  int type;
  
  OrderAdapter(MyOrderActivity Activity) {
	  this.activity = Activity;
    
  }
  
  protected final int defaultLayoutResId() {
    return R.layout.my_order_list_item;
  }
  
  //是否允许滑动删除该项
  public final boolean isItemEnableSlide(int position) {
	  // A non-deletable order shows a toast on every slide attempt and returns false, which blocks
	  // the slide.
	  boolean deleteable = ((OrderBean)getItem(position)).deleteable();
    if(!deleteable){
    	activity.showToast("该类型订单无法删除");
    	Log.i(TAG, "xxxxxxxxxxxx"+position);
    }
 return deleteable;
  }
  
  public final void onDeleteItem(int position) {
	  // Nothing is sent until the okay button is pressed; cancelling leaves the row in place.
	  MessageAlertDialog.createNormalDialog(activity.context)
      .setMessage("是否确定删除该订单？") //设置提示信息
      .setOkayText("确定") //设置确认按钮文字
      .setCancelText("取消") //设置取消按钮文字
      .setOnOkClickListener(new OrderDeleteListener(this,position))
      .show();
  }
  
  protected final void onItemClick(int paramInt) {
    Intent intent = null;
    activity.mClickPosition = paramInt;
    OrderBean item = this.getItem(paramInt);
    // Status 6 opens nothing. Status 0 opens PayOrderActivity with request code 1003, and any
    // other status opens PaidOrderDetailActivity with code 1004.
    if (item.getStatus() != 6) {
      if (item.getStatus() == 0) {
        intent = new Intent(this.activity, PayOrderActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("IS_FROM_MYORDER", true);
        this.activity.startActivityForResult(intent, 1003);
      }
      else {
    	intent = new Intent(this.activity, PaidOrderDetailActivity.class);
        intent.putExtra("data", item);
        this.activity.startActivityForResult(intent, 1004);
      }
    }
  }
}
