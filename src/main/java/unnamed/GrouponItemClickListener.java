/*
 * Click handler for one groupon entry. It builds an Obj from the store's restaurant id, the
 * groupon id and a sign id, then opens GrouponDetailActivity with that Obj under the extra
 * "ObjData".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;

import logic.bean.GroupBean;
import logic.bean.Obj;
import logic.bean.SignRelation;

/**
 * 接口：OnClickListener
 * 业务：点击孩子视图跳转
 */
final class GrouponItemClickListener implements View.OnClickListener {
	final ShopGrouponAdapter adapter;
	final int position;
	final GroupBean groupBean;

	GrouponItemClickListener(ShopGrouponAdapter adapter,  int position, GroupBean groupBean) {
		this.adapter = adapter;
		this.position = position;
		this.groupBean = groupBean;
	}
	@Override
	public final void onClick(View v) {
		Obj obj = new Obj();
		obj.setRestaurantId(adapter.getStore(position).getRestaurantId());
		obj.setGbId(groupBean.getGbId());
		// 取类型为0或1的最后一个签约ID
		int signId = 0;
		// For example, relations of types [1, 2, 0] with ids [5, 6, 7] give 7. A null list or a
		// list with no type 0 or 1 leaves signId at 0.
		if(groupBean.getSignRelations() != null)
			for(SignRelation s:groupBean.getSignRelations()){
				if(s.getType() == 0 || s.getType() == 1){
					signId = s.getSignId();
				}
			}
		obj.setSignId(signId);
		Intent intent = new Intent(adapter.activity, GrouponDetailActivity.class);
		intent.putExtra("ObjData", obj);
		adapter.activity.startActivity(intent);
	}
}
