/*
 * Opens the group-buy detail screen for a tapped deal row, passing an Obj with the restaurant id,
 * the deal's id and a sign id picked from the deal's sign relations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.ShopDetailActivity;

import java.util.Iterator;

import logic.bean.Obj;
import logic.bean.SignRelation;

final class ChildGrouponClickListener implements View.OnClickListener {
	final GrouponListAdapter adapter;
	final int position;

	ChildGrouponClickListener(GrouponListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Obj obj = new Obj();
		obj.setRestaurantId(adapter.activity.restaurantId);
		obj.setGbId(adapter.getGroupBean(position).getGbId());
		// The sign id defaults to 0 when relations are null or none match. The loop keeps the last
		// relation of type 0 or 1, so types [0 id 5, 2 id 7, 1 id 9] give 9.
		int i = 0;
		if (adapter.getGroupBean(position).getSignRelations() != null) {
			Iterator iterator = adapter.getGroupBean(position)
					.getSignRelations().iterator();
			while (iterator.hasNext()) {
				SignRelation signrelation = (SignRelation) iterator.next();
				if (signrelation.getType() == 0
						|| signrelation.getType() == 1) {
					i = signrelation.getSignId();
				}
			}
		}
		obj.setSignId(i);
		Intent intent = new Intent(((ShopDetailActivity)adapter.activity).context,
				com.lanvadex.android.tastyfood.GrouponDetailActivity.class);
		intent.putExtra("ObjData", obj);
		adapter.activity.startActivity(intent);
	}
}
