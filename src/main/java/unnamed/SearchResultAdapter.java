/*
 * Serves two kinds of search result rows, chosen by activity.type: 0 for shops and any other value
 * for group-buy deals. A tap returns the shop to the caller, opens shop detail, or opens deal
 * detail. Row layouts are named from the type. Shop rows are filled through StoreItemBinder, and
 * image views that fail to inject get a fallback image.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.BaseBean;
import logic.bean.Obj;
import logic.bean.SearchGroupBuyBean;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;

public final class SearchResultAdapter extends SwipeInjectAdapter<BaseBean> {

	final SearchResultShopActivity activity;

	private SearchResultAdapter(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchResultAdapter(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	protected void onItemClick(int position) {
		// With type 0 each item is cast to StoreBean. In selection mode the shop goes back as the
		// "data" extra with RESULT_OK and the screen closes instead of opening details.
		if (activity.type == 0) {
			StoreBean storeBean = (StoreBean) getItem(position);
			if (activity.isSelect) {
				Intent mIntent = new Intent();
				mIntent.putExtra("data", storeBean);
				activity.setResult(Activity.RESULT_OK, mIntent);
				activity.finish();
			} else {
				Intent i = new Intent(activity, ShopDetailActivity.class);
				Obj obj = new Obj();
				obj.setRestaurantId(storeBean.getRestaurantId());
				// Shop detail also receives the business type currently filtered on.
				obj.setBusinessTypeId(activity.businessTypeId);
				i.putExtra("ObjData", obj);
				activity.startActivity(i);
			}
		} else {
			// For any other type the item is cast to SearchGroupBuyBean, and its restaurant, deal
			// and sign ids go to GrouponDetailActivity.
			Obj obj = new Obj();
			SearchGroupBuyBean bean = (SearchGroupBuyBean) getItem(position);
			obj.setRestaurantId(bean.getRestaurantId());
			obj.setGbId(bean.getGbId());
			obj.setSignId(bean.getSignId());
			Intent intent = new Intent(activity.context, GrouponDetailActivity.class);
			intent.putExtra("ObjData", obj);
			activity.startActivity(intent);
		}

	}

	@Override
	protected String nameGenerator() {
		// The name follows the type: type 0 gives "search_list_item_0" and type 1 gives
		// "search_list_item_1".
		return "search_list_item_" + activity.type;
	}

	/**
	 * 用来绑定数据到视图
	 */
	@Override
	public void configViews(InjectHolder holder, int position) {
		// Only shop rows get bound here; for other types this method sets nothing.
		if (activity.type == 0) {
			StoreItemBinder.bind(holder, (StoreBean) getItem(position), null);
		}

	}
	@Override
	public void failedInjectView(String fieldName, View view, int position) {
		// Only ImageViews get the fallback drawable; any other failed view is left as is.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.image_failed));
		}
	}

}
