/*
 * Handles a successful collect (favourite) request: the returned Long becomes the collection id on
 * the activity's card bean, which is marked collected. A success toast then shows and the collect
 * button switches to its collected image.
 */
package unnamed;

import android.widget.Toast;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.CollectionCardBean;

public final class CollectCallback extends ToastCallback {
	private CollectCallback(ShopDetailActivity shopDetailActivity) {
		activity8 = shopDetailActivity;
	}

	final ShopDetailActivity activity8;

	private void markCollected(Long long1) {
		// A bean is created on the first collect so the flag and id always have an object to be
		// stored on.
		if (activity8.collectionCardBean == null)
			activity8.collectionCardBean = new CollectionCardBean();
		activity8.collectionCardBean.setCollection(true);
		activity8.collectionCardBean.setCollectionId(long1);
		Toast.makeText(activity8.context, "收藏成功！", Toast.LENGTH_SHORT).show();
		activity8.vCollect.setImageResource(R.drawable.btn_collected_selector);
	}

	@Override
	public final void onSuccess(Object obj) {
		markCollected((Long) obj);
	}

	public CollectCallback(ShopDetailActivity shopDetailActivity,
			ShopDetailLoadListener shopDetailLoadListener) {
		this(shopDetailActivity);
	}
}
