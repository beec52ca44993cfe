/*
 * After a comment is posted, opens the success screen with the restaurant id, store name and
 * business type id copied from the posting activity. It then marks that activity RESULT_OK and
 * finishes it, and the loading view is closed on success and again in onFinished.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.android.tastyfood.PostCommentActivity;
import com.lanvadex.android.tastyfood.PostCommentSuccessActivity;

public final class CommentSuccessCallback extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		Intent intent=new Intent(activity, PostCommentSuccessActivity.class);
		intent.putExtra("restaurantId", activity.restaurantId); 
		intent.putExtra("storeName", activity.storeName);
		intent.putExtra("businessTypeId", activity.businessTypeId);
		// setResult and finish run after the start call, so the posting screen closes with
		// RESULT_OK while the success screen opens with request code 1007.
		activity.startActivityForResult(intent,1007);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.closeLoading();
	}
	
	private void openSuccessPage(Long orderId){
		Intent intent=new Intent(activity, PostCommentSuccessActivity.class);
		intent.putExtra("restaurantId", activity.restaurantId); 
		intent.putExtra("storeName", activity.storeName);
		intent.putExtra("businessTypeId", activity.businessTypeId);
		activity.startActivityForResult(intent,1007);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.closeLoading();
	}

	@Override
	public void onFinished()  {
		super.onFinished();
		activity.closeLoading();
	}
	
	public CommentSuccessCallback(PostCommentActivity activity) {
		this.activity = activity;
	}
	
	final PostCommentActivity activity;

}
