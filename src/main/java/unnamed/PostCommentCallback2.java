/*
 * Finishes the comment screen after a successful post. It shows the server's message, copies the
 * submitted values into activity.bean, and returns that bean as the "data" extra with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.android.tastyfood.PostCommentActivity;

import java.util.Date;

public final class PostCommentCallback2 extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		// data must be the server's message String, or the cast throws ClassCastException.
		String message = (String) data;
		UiUtils.showToast(activity.context,message);
		Intent intent = new Intent();
		activity.bean.setContent(content);
		activity.bean.setAvgCost(avgCost);
		activity.bean.setStarLevel(starLevel);
		activity.bean.setContent(content);
		// Creation time is stored in whole seconds; integer division truncates, so 5,999 ms
		// becomes 5.
		activity.bean.setCreatetime(new Date().getTime()/1000);
		intent.putExtra("data", activity.bean);
		// The result must be set before finish() for the caller to receive it along with the bean.
		activity.setResult(Activity.RESULT_OK, intent );
		activity.finish();
		activity.closeLoading();
	}
	
	private void onCommentPosted(String message){
		UiUtils.showToast(activity.context,message);
		Intent intent = new Intent();
		activity.bean.setContent(content);
		activity.bean.setAvgCost(avgCost);
		activity.bean.setStarLevel(starLevel);
		activity.bean.setContent(content);
		activity.bean.setCreatetime(new Date().getTime()/1000);
		intent.putExtra("data", activity.bean);
		activity.setResult(Activity.RESULT_OK, intent );
		activity.finish();
		activity.closeLoading();
	}

	@Override
	public void onFinished()  {
		super.onFinished();
		activity.closeLoading();
	}
	
	/**
	 * content, avgCost and starLevel are captured when the request is sent, so later edits on the
	 * screen do not change what is written into the bean.
	 */
	public PostCommentCallback2(PostCommentActivity activity, String content, double avgCost, double starLevel) {
		this.activity = activity;
		this.content = content;
		this.avgCost = avgCost;
		this.starLevel = starLevel;
	}
	
	final PostCommentActivity activity;
	final String content;
	final double avgCost;
	final double starLevel;

}
