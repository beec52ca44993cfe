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
		setContentView(2130903152);
	}

	/**
	 * Opens the target screen without extras.
	 */
	private void jump(Class<?> cls) {
		Intent it = new Intent(this, cls);
		startActivity(it);
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		// Each entry opens its own order list screen.
		switch (v.getId()) {

		case 2131034579:
			finish();
			break;
		case 2131034626:
			// 团购
			jump(MyOrderActivity.class);
			break;
		case 2131034627:
			// 预定
			jump(MyBookActivity.class);
			break;
		case 2131034641:
			// 买单
			jump(MyUnderlinePayActivity.class);
			break;
		}
	}

}
