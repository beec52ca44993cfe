/*
 * Handles the result of applying for a membership card from MemberInfoActivity. On success it
 * hides the loading indicator, shows a success toast, opens MyCardDetailActivity for the new card
 * and finishes the member form.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.MyCardDetailActivity;

/**
 * 填写会员资料后插卡的回调: on success the new card's details open in place of this screen.
 */
public final class AddVipCardCallback extends ToastCallback<Long> {

	final MemberInfoActivity activity;

	public AddVipCardCallback(MemberInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Long cardId) {
		super.onSuccess(cardId);
		activity.closeLoading();
		FileUtils2.showShortText(activity.context, "申请会员卡成功");
		Intent intent = new Intent(activity.context, MyCardDetailActivity.class);
		// The new card's id is passed as a Long extra under "cardId".
		intent.putExtra("cardId", cardId);
		activity.startActivity(intent);
		// Finishing the form means that going back from the card details skips it.
		activity.finish();
	}

	@Override
	public void onFinished() {
		super.onFinished();
		activity.closeLoading();
		FileUtils2.showShortText(activity.context, "申请会员卡失败");
	}
}
