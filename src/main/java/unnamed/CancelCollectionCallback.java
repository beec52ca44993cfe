/*
 * Handles a successful cancel-collection request for ShopDetailActivity. It sets the activity's
 * result to RESULT_OK, clears the collection flag on its collectionCardBean, swaps the vCollect
 * icon to the not-collected drawable and shows a confirmation toast.
 */
package unnamed;

import android.app.Activity;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

/**
 * 业务：取消收藏
 */
public final class CancelCollectionCallback extends ToastCallback {

	final ShopDetailActivity activity;

	public CancelCollectionCallback(ShopDetailActivity activity) {
		this.activity = activity;
	}
	private void onCancelCollectionSuccess(Boolean bean) {
		// 设置返回数据
		activity.setResult(Activity.RESULT_OK); 
		// 取消收藏的更新
		activity.collectionCardBean.setCollection(false);
		activity.vCollect.setImageResource(R.drawable.paopao_sccl_btn);
		activity.showToast("取消收藏成功");
	}
	@Override
	public final void onSuccess(Object rest) {
		
		// 设置返回数据
		activity.setResult(Activity.RESULT_OK); 
		// 取消收藏的更新
		activity.collectionCardBean.setCollection(false);
		activity.vCollect.setImageResource(R.drawable.paopao_sccl_btn);
		activity.showToast("取消收藏成功");
	}
}
