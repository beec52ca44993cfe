/*
 * Okay-button handler of the delete-order dialog raised by OrderAdapter.onDeleteItem. It closes
 * the dialog, shows a loading message and calls ActionHelper.taskCancelOrder with the order id at
 * the stored position. Its OrderCancelCallback reads this listener's adapter and position.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog.OnClickListener;
import com.lanvadex.android.tastyfood.MyOrderActivity;

final class OrderDeleteListener implements OnClickListener {
  final OrderAdapter adapter;
  /**
   * Row index captured when the dialog opened; the item is looked up again when the button is
   * clicked.
   */
  final int position;
  
  OrderDeleteListener(OrderAdapter itemadapter,int itemposition) {
	  adapter = itemadapter;
	  position = itemposition;
  }
  
  public final void onClick(View view, Dialog dialog) {
    ((Dialog)dialog).dismiss();
    adapter.activity.showLoading("删除中...");
    ActionHelper.taskCancelOrder(((MyOrderActivity)adapter.activity).context, adapter.getItem(position).getOrderId(), new OrderCancelCallback(this));
  }
}
