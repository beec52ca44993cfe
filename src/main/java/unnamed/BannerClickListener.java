/*
 * Handles a tap on one home banner page. When the tapped image carries a target object, it reports
 * the click to two analytics services and then opens the target through Obj.ToActivity with the
 * view pager's context.
 */
package unnamed;

import android.view.View;

import com.mellerex.network.stat.NetStat;
import com.umeng.analytics.MobclickAgent;

import logic.adapter.BannerAdapter;
import logic.bean.BannerBean;
import logic.bean.IImage;
import logic.bean.Obj;

/**
 * 首页 bannerPagerAdapter 滑动 的点击事件
 */
public final class BannerClickListener implements View.OnClickListener {
	/**
	 * BannerAdapter
	 */
	final BannerAdapter adapter;

	/**
	 * IImage
	 */
	final IImage image;

	/**
	 * position
	 */
	final int position;

	/**
	 * 构造函数
	 * 
	 * @param bannerAdapter
	 *            adapter
	 * @param iImage
	 *            image
	 * @param index
	 *            position
	 */
	public BannerClickListener(final BannerAdapter bannerAdapter,
			final IImage iImage, final int index) {
		this.adapter = bannerAdapter;
		this.image = iImage;
		this.position = index;
	}

	/**
	 * 点击时候的处理
	 */
	@Override
	public final void onClick(final View view) {
		if (image != null && image.getObj() != null) {
			/* banner点击 */
			NetStat.onEvent("0290020001", "首页banner", null);
			MobclickAgent.setDebugMode(true);
			// The Umeng event label is the selected city name followed by the banner ID of the
			// BannerBean at this position. A non-BannerBean element there throws
			// ClassCastException.
			MobclickAgent.onEvent(BannerAdapter.getViewPager(adapter).getContext(),
					"sybanner", UserSession.getSelectedCity().getCityName()
							+ ((BannerBean) BannerAdapter.getImages(adapter).get(position)).getBannerID());
			Obj.ToActivity(BannerAdapter.getViewPager(adapter).getContext(), null,
					image.getObj(), image);
		}
	}
}
