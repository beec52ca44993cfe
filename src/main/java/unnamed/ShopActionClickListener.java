/*
 * Routes clicks from ShopActivity's top bar and filter buttons to the matching activity method by
 * view id. The refresh button calls clickRefresh(true), the back button finishes the activity, and
 * unknown ids fall to the default branch and are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：OnClickListener
 * 业务：顶部按钮的点击事件
 */
public final class ShopActionClickListener implements View.OnClickListener {
	final ShopActivity activity;

	private ShopActionClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopActionClickListener(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void onClick(View v) {
		// A switch on R.id values compiles only while those ids are constant fields, as they are
		// in an application module's R class; in an Android library module they are not.
		switch (v.getId()){
			case R.id.ctv_all:
				activity.clickAll();
				break;
			case R.id.ctv_groupon:
				activity.clickGroupon();
				break;
			case R.id.btnArea:
				activity.clickArea();
				break;
			case R.id.btnType:
				activity.clickType();
				break;
			case R.id.tv_screen:
				activity.clickScreen();
				break;
			case R.id.btnSort:
				activity.clickSort();
				break;
			case R.id.btnRefresh:
				activity.clickRefresh(true);
				break;
			case R.id.btn_back:
				activity.finish();
				break;
			default:
				break;
		}
	}
}
