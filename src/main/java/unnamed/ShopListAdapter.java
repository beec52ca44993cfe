/*
 * Binds StoreBean rows for ShopActivity's plain shop list and decides what a tap does.
 * StoreItemBinder fills each row, and an image view whose load fails gets the default icon. A tap
 * returns the store to the caller, forwards it to the class named by toWhere, or opens
 * ShopDetailActivity, depending on ShopActivity's isSelect, toWhere and eatId fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.Obj;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;

/**
 * 父类：SwipeInjectAdapter<StoreBean>
 * 业务：加载数据适配器
 */
public final class ShopListAdapter extends SwipeInjectAdapter<StoreBean> {
	final ShopActivity activity;

	private ShopListAdapter(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopListAdapter(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void configViews(InjectHolder holder, int position) {
		StoreBean store = getItem(position);
		StoreItemBinder.bind(holder, store, null);
	}
	@Override
	protected final int defaultLayoutResId() {
		return R.layout.item_shop;
	}
	@Override
	public final void failedInjectView(String url, View view, int position) {
		// Only ImageView targets get the fallback drawable; other view types are left unchanged.
		if(view instanceof ImageView)
			((ImageView)view).setImageDrawable(activity.getResources().getDrawable(R.drawable.default_icon));
	}
	@Override
	protected final void onItemClick(int position) {
		// The item is read through activity.adapter rather than this adapter's own getItem, so the
		// position is valid only while both refer to the same list.
		StoreBean store = activity.adapter.getItem(position);
		if(activity.isSelect){
			// Without a target class, the whole StoreBean goes back as the "data" extra and the
			// activity closes.
			if(activity.toWhere == null){
				// 设置数据
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", store));
				activity.finish();
			}else{
				// 处理是否买单
				if( activity.eatId >0){
					// 处理该订单的店铺是否可营业
					if(store.getOpFlag()==1){
						// Reached only when eatId is positive and the store's opFlag is 1. Besides
						// the booking extras, it forwards eatId and the rebate extra this activity
						// received, which is 0 when absent.
						Intent intent = new Intent(activity, activity.toWhere);
						intent.putExtra("restaurantId", store.getRestaurantId());
						intent.putExtra("data", activity.bookBean);
						intent.putExtra("BusinessTime", store.getBusinessTime());
						intent.putExtra("restaurantName", store.getName());
						intent.putExtra("IS_UNDERLINE_PAY", true);
						intent.putExtra("eatId", activity.eatId);
						intent.putExtra("rebate", activity.getIntent().getDoubleExtra("rebate", 0D));
						activity.startActivity(intent);
					}
					// 设置数据
					Intent intent = new Intent();
					// This runs whether or not the target was started. The restaurant id, business
					// time and name go back as the result and the activity closes, so for any
					// opFlag other than 1 the tap only returns the selection.
					intent.putExtra("restaurantId", store.getRestaurantId());
					intent.putExtra("BusinessTime", store.getBusinessTime());
					intent.putExtra("restaurantName", store.getName());
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}else{
					// With eatId of 0 or less, the target starts with the same booking extras
					// minus eatId and rebate, and this activity stays open.
					Intent intent = new Intent(activity, activity.toWhere);
					intent.putExtra("restaurantId", store.getRestaurantId());
					intent.putExtra("data", activity.bookBean);
					intent.putExtra("BusinessTime", store.getBusinessTime());
					intent.putExtra("restaurantName", store.getName());
					intent.putExtra("IS_UNDERLINE_PAY", true);
					activity.startActivity(intent);
				}
			}
		}else{
			// Outside select mode, the tap opens ShopDetailActivity with the restaurant id and the
			// activity's current businessTypeId.
			Intent intent = new Intent(activity, ShopDetailActivity.class);
			Obj obj = new Obj();
			obj.setRestaurantId(store.getRestaurantId());
			obj.setBusinessTypeId(activity.businessTypeId);
			intent.putExtra("ObjData", obj);
			activity.startActivity(intent);
		}
	}
}
