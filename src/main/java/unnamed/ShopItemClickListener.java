/*
 * Opens ShopDetailActivity for the shop at a fixed group position of ShopGrouponAdapter. It passes
 * an Obj holding only that shop's restaurant id under "ObjData", and starts the activity through
 * ShopActivity's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.Obj;

/**
 * 接口：OnClickListener
 * 业务：跳转店铺详情
 */
final class ShopItemClickListener implements View.OnClickListener {
	final ShopGrouponAdapter adapter;
	final int position;

	ShopItemClickListener(ShopGrouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		Obj obj = new Obj();
		// The store is looked up when the click happens, so it is whatever the adapter holds at
		// that position at that moment.
		obj.setRestaurantId(adapter.getStore(position).getRestaurantId());
		Intent intent = new Intent(adapter.activity.context, ShopDetailActivity.class);
		intent.putExtra("ObjData", obj);
		adapter.activity.context.startActivity(intent);
	}
}
