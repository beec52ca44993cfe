/*
 * Opens the group-buy detail screen for the deal shown in the list header, sending an Obj with the
 * restaurant id, deal id and sign id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.ShopDetailActivity;

import java.util.Iterator;

import logic.bean.Obj;
import logic.bean.SignRelation;

final class GroupGrouponClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		Obj obj = new Obj();
		obj.setRestaurantId(adapter.activity.restaurantId);
		// Unlike the child row listener, the default sign id is -1. It is kept when relations are
		// null, empty, or none has type 0 or 1.
		int i = -1;
		obj.setGbId(adapter.getGroupBean(position).getGbId());
		if (adapter.getGroupBean(position).getSignRelations() != null
				&& !adapter.getGroupBean(position).getSignRelations().isEmpty()) {
			Iterator iterator = adapter.getGroupBean(position)
					.getSignRelations().iterator();
			// The last matching relation wins, as each match overwrites i.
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

	final GrouponListAdapter adapter;
	final int position;

	GroupGrouponClickListener(GrouponListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
