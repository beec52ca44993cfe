/*
 * Opens ShopDetailActivity for a tapped shop in the search result list. It passes an Obj carrying
 * only the restaurant id under the "ObjData" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.SearchResultShopActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.Obj;
import logic.bean.StoreBean;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResultShopActivity activity;

	private SearchItemClickListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchItemClickListener(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ListView positions count header rows. Subtracting the header count gives the adapter
		// index, so with one header, tap position 1 becomes index 0. Taps on a header give a
		// negative index and are ignored.
		position = position - activity.lvList.getHeaderViewsCount();
		if (position >= 0) {
			Intent i = new Intent(activity, ShopDetailActivity.class);
			// The adapter item at this index is cast to StoreBean.
			StoreBean storeBean = (StoreBean) activity.adapter
					.getItem(position);
			Obj obj = new Obj();
			obj.setRestaurantId(storeBean.getRestaurantId());
			i.putExtra("ObjData", obj);
			activity.startActivity(i);
		}

	}

}
