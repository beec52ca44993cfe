/*
 * Menu screen that opens one of three order lists: group-buy orders, bookings, or offline payment
 * orders.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseBusinessActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_orders);
	}

	/**
	 * Starts cls with no extras and leaves this screen on the back stack.
	 */
	private void jump(Class<?> cls) {
		Intent it = new Intent(this, cls);
		startActivity(it);
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_order_title_back:
			finish();
			break;
		case R.id.my_order:
			// 团购
			jump(MyOrderActivity.class);
			break;
		case R.id.my_book:
			// 预定
			jump(MyBookActivity.class);
			break;
		case R.id.my_underline:
			// 买单
			jump(MyUnderlinePayActivity.class);
			break;
		}
	}

}
