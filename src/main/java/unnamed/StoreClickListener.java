/*
 * Opens ShopDetailActivity for a store row, passing an Obj that holds the store's restaurant id
 * under the extra "ObjData".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.Obj;

/**
 * 商家 详情
 * 
 */
final class StoreClickListener implements View.OnClickListener {

    final GrouponStoreAdapter adapter;
    /**
     * The group position captured when the row was bound.
     */
    final int                 groupIndex;

    StoreClickListener(GrouponStoreAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onClick(View v) {
        Obj obj = new Obj();
        // The store is looked up at click time, so the index refers to whatever the adapter's list
        // holds at that moment.
        obj.setRestaurantId(adapter.getStore(groupIndex).getRestaurantId());
        Intent intent = new Intent(adapter.page.context, ShopDetailActivity.class);
        intent.putExtra("ObjData", obj);
        adapter.page.context.startActivity(intent);
    }
}
