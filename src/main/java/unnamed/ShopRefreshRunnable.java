/*
 * Ends a refresh on ShopActivity by clearing the vRefresh view's animation and making it clickable
 * again; the point at which this runnable executes decides when the button works again.
 */
package unnamed;

import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * Posting Runnable
 * 业务：刷新动画
 */
public final class ShopRefreshRunnable implements Runnable {

	final ShopActivity activity;

	public ShopRefreshRunnable(ShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.vRefresh.clearAnimation();
		activity.vRefresh.setClickable(true);
	}
}
