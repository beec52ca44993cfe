/*
 * Stores the fetched collection card on the shop detail activity and refreshes its card UI. Both
 * error callbacks are overridden to do nothing, so failures show no message.
 */
package unnamed;

import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.CollectionCardBean;

public final class CollectionCardCallback extends ToastCallback {

	private CollectionCardCallback(ShopDetailActivity shopDetailActivity) {
		activity9 = shopDetailActivity;
	}

	final ShopDetailActivity activity9;

	private void updateCard(CollectionCardBean collectioncardbean) {
		// Superclass success handling runs before the bean is stored and the UI is updated.
		super.onSuccess(collectioncardbean);
		activity9.collectionCardBean = collectioncardbean;
		activity9.updateCardUI(collectioncardbean);
	}

	@Override
	public final void onError(int i) {
	}

	@Override
	public final void onError(int i, String s) {
	}

	@Override
	public final void onSuccess(Object obj) {
		updateCard((CollectionCardBean) obj);
	}

	public CollectionCardCallback(ShopDetailActivity shopDetailActivity,
			ShopDetailLoadListener shopDetailLoadListener) {
		this(shopDetailActivity);
	}
}
