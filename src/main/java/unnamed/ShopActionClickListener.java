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
		// One listener serves every top-bar view; clicks from any other id are ignored.
		switch (v.getId()){
			case R.id.merchant_view_all:
				activity.clickAll();
				break;
			case R.id.merchant_view_groupon:
				activity.clickGroupon();
				break;
			case R.id.merchant_view_area:
				activity.clickArea();
				break;
			case R.id.merchant_view_type:
				activity.clickType();
				break;
			case R.id.merchant_view_screen:
				activity.clickScreen();
				break;
			case R.id.merchant_view_sort:
				activity.clickSort();
				break;
			case R.id.merchant_view_refresh:
				// Only the refresh button passes true to clickRefresh.
				activity.clickRefresh(true);
				break;
			case R.id.merchant_btn_back:
				// Back finishes the activity without setting a result.
				activity.finish();
				break;
			default:
				break;
		}
	}
}
