/*
 * Opens GrouponDetailActivity for one deal. It passes an Obj with the store's restaurant id, the
 * deal id and a sign id under the extra "ObjData".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;

import logic.bean.GroupBean;
import logic.bean.Obj;
import logic.bean.SignRelation;

/**
 * 团购
 * 
 */
final class StoreGroupClickListener implements View.OnClickListener {

    final GrouponStoreAdapter adapter;
    final int                 groupIndex;
    final GroupBean           groupBean;

    StoreGroupClickListener(GrouponStoreAdapter adapter, int groupIndex, GroupBean groupBean) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.groupBean = groupBean;
    }

    @Override
    public final void onClick(View v) {
        Obj obj = new Obj();
        obj.setRestaurantId(adapter.getStore(groupIndex).getRestaurantId());
        obj.setGbId(groupBean.getGbId());
        // Stays -1 unless some relation has type 0 or 1.
        int signId = -1;
        if (groupBean.getSignRelations() != null && !groupBean.getSignRelations().isEmpty()) {
            // The loop does not stop at the first match, so the last matching relation wins. For
            // example, relations of type 1 (sign 7), 2 (sign 8) and 0 (sign 9) give 9.
            for (SignRelation relation : groupBean.getSignRelations()) {
                if (relation.getType() == 0 || relation.getType() == 1) {
                    signId = relation.getSignId();
                }
            }
        }
        obj.setSignId(signId);
        // Started from page.bActivity, whereas StoreClickListener uses page.context.
        Intent intent = new Intent(adapter.page.bActivity, GrouponDetailActivity.class);
        intent.putExtra("ObjData", obj);
        adapter.page.bActivity.startActivity(intent);
    }

}
