/*
 * Shows a list of stores using a per-item layout whose views are filled by a shared store binder.
 * When an image fails to load into an image view, a bundled store picture is shown instead.
 * Tapping a row opens the shop detail screen with a request object that carries the store's
 * restaurant id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanvadex.android.tastyfood.ApplyShopListActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.Obj;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;

/**
 * 门店列表适配器
 *
 */
public final class ShopListAdapter3 extends SwipeInjectAdapter<StoreBean>
{
	final ApplyShopListActivity activity;

	private ShopListAdapter3(ApplyShopListActivity paramApplyShopListActivity)
	{
		this.activity = paramApplyShopListActivity;
	}

	public ShopListAdapter3(ApplyShopListActivity paramApplyShopListActivity, ApplyShopListAccess access)
	{
		this(paramApplyShopListActivity);
	}

	@Override
	public final void configViews(InjectHolder paramInjectHolder, int paramInt)
	{
		StoreItemBinder.bind(paramInjectHolder, getItem(paramInt), null);
	}

	@Override
	protected final int defaultLayoutResId()
	{
		return R.layout.layout_store_item;
	}

	@Override
	public final void failedInjectView(String url, View view , int paramInt)
	{
		if ((view instanceof ImageView))
			((ImageView)view).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.store_img));
	}

	@Override
	protected final void onItemClick(int paramInt)
	{
		Intent localIntent = new Intent(this.activity, ShopDetailActivity.class);
		StoreBean localStoreBean = getItem(paramInt);
		// Only the restaurant id is copied into the request object. No other field of the store
		// item is passed along.
		Obj localObj = new Obj();
		localObj.setRestaurantId(localStoreBean.getRestaurantId());
		localIntent.putExtra("ObjData", localObj);
		this.activity.startActivity(localIntent);
	}
}
