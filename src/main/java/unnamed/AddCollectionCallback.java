/*
 * Reacts to a successful add-to-collection request on the group-buy detail screen. It records the
 * returned collection id on the activity's collection card bean, shows a short success toast and
 * switches the collect icon to its collected image.
 */
package unnamed;

import android.widget.Toast;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.CollectionCardBean;

public final class AddCollectionCallback extends ToastCallback {
    final GrouponDetailActivity activity;

    public AddCollectionCallback(GrouponDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    private void handleAdded(Long collectionId) {
        if (this.activity.collectionCardBean == null)
            this.activity.collectionCardBean = new CollectionCardBean();

        this.activity.collectionCardBean.setCollection(true);
        this.activity.collectionCardBean.setCollectionId(collectionId);
        Toast.makeText(this.activity.context, "收藏成功！", Toast.LENGTH_SHORT).show();
        this.activity.mCollectView.setImageResource(R.drawable.collected);
    }

    @Override
    public final void onSuccess(Object result) {
        // The bean can still be null here, because the status check may have stored a null result,
        // so one is created before its flags are set.
        if (this.activity.collectionCardBean == null)
            this.activity.collectionCardBean = new CollectionCardBean();

        this.activity.collectionCardBean.setCollection(true);
        // The server result is cast straight to Long, so a result of any other type throws
        // ClassCastException.
        this.activity.collectionCardBean.setCollectionId((Long) result);
        Toast.makeText(this.activity.context, "收藏成功！", Toast.LENGTH_SHORT).show();
        this.activity.mCollectView.setImageResource(R.drawable.collected);
    }
}
