/*
 * Handles the reply to a membership card application. On success it closes the loading indicator,
 * shows a short success message, opens the detail screen for the returned card id and closes the
 * current screen. onFinished closes the loading indicator and shows a failure message.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.BecomeMemberActivity;
import com.lanvadex.android.tastyfood.MyCardDetailActivity;

/**
 * 申请会员卡回调
 *
 */
public final class MemberCardCallback extends ToastCallback{
	
	final BecomeMemberActivity activity;
	
	private MemberCardCallback(BecomeMemberActivity activity){
		this.activity = activity;
	}

	public MemberCardCallback(BecomeMemberActivity activity, BecomeMemberAccess access){
		this(activity);
	}

	
	private void handleApplied(Long cardId) {
		super.onSuccess(cardId);
		
		this.activity.closeLoading();
		FileUtils2.showShortText(this.activity.context, "申请会员卡成功");
		
		Intent localIntent = new Intent(this.activity.context, MyCardDetailActivity.class);
		localIntent.putExtra("cardId", cardId);
		this.activity.startActivity(localIntent);
		this.activity.finish();
	}

	@Override
	public void onSuccess(Object obj) {
		// The result is expected to be the new card id as a Long, and it is passed on unchanged as
		// the cardId extra.
		Long cardId = (Long)obj;
		super.onSuccess(cardId);
		
		this.activity.closeLoading();
		FileUtils2.showShortText(this.activity.context, "申请会员卡成功");
		
		Intent localIntent = new Intent(this.activity.context, MyCardDetailActivity.class);
		localIntent.putExtra("cardId", cardId);
		this.activity.startActivity(localIntent);
		this.activity.finish();
	}

	@Override
	public void onFinished() {
		super.onFinished();
		this.activity.closeLoading();
		FileUtils2.showShortText(this.activity.context, "申请会员卡失败");
	}
}
