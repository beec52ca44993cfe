/*
 * On a successful membership-card request from ShopDetailActivity, opens MyCardDetailActivity with
 * the card id from the activity's collectionCardBean and the received VipCardBean, then closes the
 * loading indicator. onFinished runs the parent's finishing step and then closes the indicator as
 * well.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MyCardDetailActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.VipCardBean;

/**
 * 业务：会员卡详情
 */
public final class VipCardDetailCallback extends ToastCallback {
	final ShopDetailActivity activity;

	public VipCardDetailCallback(ShopDetailActivity activity) {
		this.activity = activity;
	}
	private void openVipCardDetail(VipCardBean bean) {
		// 跳入详情界面
		Intent intent = new Intent(activity, MyCardDetailActivity.class);
		intent.putExtra("cardId", activity.collectionCardBean.getCardId());
		intent.putExtra("vipCardBean", bean);
		activity.startActivity(intent);
		activity.closeLoading();
	}
	@Override
	public final void onSuccess(Object rest) { 
		// The cast expects the response to be a VipCardBean. The card id comes from
		// collectionCardBean, not from the response.
		VipCardBean bean = (VipCardBean)rest;
		// 跳入详情界面
		Intent intent = new Intent(activity, MyCardDetailActivity.class);
		intent.putExtra("cardId", activity.collectionCardBean.getCardId());
		intent.putExtra("vipCardBean", bean);
		activity.startActivity(intent);
		activity.closeLoading();	
	}
	@Override
	public final void onFinished() { 
		super.onFinished();
		activity.closeLoading();
	}
}
