/*
 * Binds one store row in a list: the store image, a strip of tag icons and a delivery-area marker.
 * Views are looked up in the InjectHolder by keys read from string resources. Visibility depends
 * on the network type and on UserSession city flags, so these must be current before bind runs.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.AlbumBean;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;
import luki.x.util.NetStatusUtils;
import luki.x.util.WidgetUtils;

public final class StoreItemBinder implements GpsConstants {

	public static void bind(final InjectHolder holder, final StoreBean store, final AlbumBean album) {
		
		XImageView image = (XImageView) holder.get(FoodApp.sContext.getString(R.string.image_store));
		// The image is loaded only on Wi-Fi or when the city has been updated; otherwise it is
		// hidden.
		if(NetStatusUtils.getNetworkType() == NetStatusUtils.NetType.WIFI || UserSession.isCityUpdated()) {
			image.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(store.getImageAbbrUrl())) {
				// With no image URL, a drawable named "newbg" is looked up by name instead of by
				// resource ID.
				image.setImageResource(WidgetUtils.getRes(FoodApp.sContext, "newbg", WidgetUtils.ResType.DRAWABLE));
			} else {
				// The default background is shown first so a reused row does not display the
				// previous store's image while the URL loads.
				image.setImageResource(R.drawable.bg_default);
				image.setImageURL(store.getImageAbbrUrl());
			}
		} else {
			// Cancelling the pending load keeps a late download from appearing in a hidden, reused
			// view.
			ImageLoader.getInstance().cancelDisplayTask(image);
			image.setVisibility(View.GONE);
		}
		
		TextView tags = (TextView) holder.get(FoodApp.sContext.getString(R.string.txt_storetags));
		if(tags != null) {
			List<Integer> list = new ArrayList<>();
			
			if(store.getCrownTag()==1) {
				list.add(R.drawable.icon_big_v);
			}
			if(store.getCouponFlag()==1) {
				list.add(R.drawable.icon_quan_beanstacko);
			}
			if(store.getIsVipCard()==1) {
				list.add(R.drawable.icon_vip_beanstacko);
			}
			// A rebate of 0 or 100 adds no icon; a value such as 85 adds the discount icon.
			if(store.getRebate()!=0 && store.getRebate()!=100) {
				list.add(R.drawable.icon_discount_beanstacko);
			}
			int [] array = new int[list.size()];
			for (int i = 0; i < array.length; i++) {
				array[i] = list.get(i);
			}
			// Icons are combined in the order crown, coupon, VIP, discount and drawn to the right
			// of the text; with no flags set an empty array is passed.
			tags.setCompoundDrawablesWithIntrinsicBounds(null, null,
					ImageUtil.resourcesToDrawable(FoodApp.sContext, array), null);
		}
		
		View deliveryArea = holder.get(FoodApp.sContext.getString(R.string.default_delivery_city));
		if(deliveryArea != null) {
			if(!UserSession.isCityMatched()) {
				// INVISIBLE keeps the marker's space, so the row layout does not shift.
				deliveryArea.setVisibility(View.INVISIBLE);
			} else {
				deliveryArea.setVisibility(View.VISIBLE);
			}
		}
	}

	
}
