/*
 * After a groupon purchase, shows a success screen for the OrderBean passed under "data". onClick
 * dispatches on view id to close the screen, open the coupon list or the groupon detail, or share
 * the order.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvadex.andriud.ui.customview.ShareDialog;

import logic.bean.Obj;
import logic.bean.OrderBean;

/**
 * 支付成功后跳转使用
 */
public class OrderBuySuccessActivity extends BaseBusinessActivity {
	OrderBean orderBean;
	ShareDialog shareDialog;

	/**
	 * The detail route builds an Obj from the order's restaurant, groupon and sign ids.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_ll:// 完成
			finish();
			break;
		case R.id.layout_center:// 查看我的团购券
			finish();
			startActivity(new Intent(this, MyGrouponActivity.class));
			break;
		case R.id.out_gbdetail:// 查看团购详情
			Obj obj = new Obj();
			obj.setRestaurantId(orderBean.getRestaurantId());
			obj.setGbId(orderBean.getGbId());
			obj.setSignId(orderBean.getSignId());
			Intent intent = new Intent(OrderBuySuccessActivity.this, GrouponDetailActivity.class);
			intent.putExtra("ObjData", obj);
			startActivity(intent);
			finish();
			break;
		case R.id.share:
			shareDialog.init(true, orderBean);
			shareDialog.show();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		orderBean = (OrderBean) b.getSerializable("data");
		setContentView(R.layout.activity_buy_groupon_success);
		// The share dialog is built here, so it exists before any share click.
		shareDialog = new ShareDialog(this);
	}

}
