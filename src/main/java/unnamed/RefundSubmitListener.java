/*
 * Handles the two buttons of the refund confirmation dialog. Cancel only dismisses the dialog.
 * Confirm dismisses it and disables the refund button to block a second submit. It then builds a
 * request from the order id, the quantity text and the chosen reason index, and sends it with a
 * RefundCallback that enables the button again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog.OnClickListener;
import com.lanvadex.android.tastyfood.ApplyRefundActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.ApplyRefundBean;

public final class RefundSubmitListener implements OnClickListener
{
	final ApplyRefundActivity activity;

	public RefundSubmitListener(ApplyRefundActivity paramApplyRefundActivity)
	{
		this.activity = paramApplyRefundActivity;
	}

	@Override
	public final void onClick(View v, Dialog paramDialog)
	{
		switch (v.getId())
		{
		default:
			return;
		case R.id.tv_cancel:
			this.activity.quitDialog.dismiss();/* 取消 */
			break;
		case R.id.tv_sure:
		{
			this.activity.quitDialog.dismiss();
			this.activity.tvRefund.setClickable(false);
			

			ApplyRefundBean bean = new ApplyRefundBean();
			bean.setOrderId(this.activity.orderBean.getOrderId());
			// The quantity label has to hold a plain integer. Otherwise parsing throws before the
			// request is sent.
			bean.setRefundNum(Integer.valueOf(this.activity.tvNum.getText().toString()));
			bean.setRefundReason(activity.reasonInt);
			bean.setRefundType(0);
			
			ActionHelper.taskApplyRefund(this.activity, bean, new RefundCallback(this));
			break;
		}
		}
	}
}
