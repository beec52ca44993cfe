/*
 * Reacts to the album request for a shop detail screen by updating the activity's header image. On
 * success the first album in the returned list becomes the activity's album bean and its image URL
 * is loaded. An empty URL, or either error callback, shows the "newbg" drawable instead.
 */
package unnamed;

import android.text.TextUtils;

import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import java.util.List;

import logic.bean.AlbumBean;

import luki.x.util.WidgetUtils;

public final class AlbumCallback implements ResponseCallback {
	private AlbumCallback(ShopDetailActivity shopDetailActivity) {
		activity = shopDetailActivity;
	}

	public AlbumCallback(ShopDetailActivity shopDetailActivity,
			ShopDetailLoadListener shopDetailLoadListener) {
		this(shopDetailActivity);
	}

	/**
	 * Shared screen whose album bean and image view every callback writes to.
	 */
	final ShopDetailActivity activity;

	private void showAlbum(List<AlbumBean> albums) {

		if (albums.size() > 0) {
			activity.albumBean = (AlbumBean) albums.get(0);

			if (!TextUtils.isEmpty(activity.albumBean.getImgUrl()))
				activity.ivImage.setImageUrl(activity.albumBean.getImgUrl());
			else
				activity.ivImage.setImageResource(WidgetUtils.getRes(
						FoodApp.sContext, "newbg",
						luki.x.util.WidgetUtils.ResType.DRAWABLE));
		}

	}

	@Override
	public final void onError(int code) {

		activity.ivImage.setImageResource(WidgetUtils.getRes(FoodApp.sContext,
				"newbg", luki.x.util.WidgetUtils.ResType.DRAWABLE));
	}

	@Override
	public final void onError(int code, String msg) {

		activity.ivImage.setImageResource(WidgetUtils.getRes(FoodApp.sContext,
				"newbg", luki.x.util.WidgetUtils.ResType.DRAWABLE));
	}

	@Override
	public final void onSuccess(Object obj) {

		// The result must be a List of AlbumBean; an empty list leaves both the bean and the image
		// untouched.
		List albums = (List) obj;
		if (albums.size() > 0) {
			activity.albumBean = (AlbumBean) albums.get(0);
			
			if (!TextUtils.isEmpty(activity.albumBean.getImgUrl()))
				activity.ivImage.setImageUrl(activity.albumBean.getImgUrl());
			else
				activity.ivImage.setImageResource(WidgetUtils.getRes(
						FoodApp.sContext, "newbg",
						luki.x.util.WidgetUtils.ResType.DRAWABLE));
		}

	}
}
