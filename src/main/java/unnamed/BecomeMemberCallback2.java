/*
 * Handles the reply to the membership card check on the become-member screen. After the base
 * callback's success handling, a card that is already a member card opens its detail screen by
 * card id and closes the current screen. Any other card makes the activity go on with its add
 * step.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.BecomeMemberActivity;
import com.lanvadex.android.tastyfood.MyCardDetailActivity;

import logic.bean.CollectionCardBean;

/**
 * 是否是会员卡回调
 *
 */
public final class BecomeMemberCallback2 extends ToastCallback{

	final BecomeMemberActivity activity;

	private BecomeMemberCallback2(BecomeMemberActivity owner){
		this.activity = owner;
	}

	public BecomeMemberCallback2(BecomeMemberActivity owner, BecomeMemberAccess access){
		this(owner);
	}
	
	private void handleCard(CollectionCardBean card) {
		super.onSuccess(card);
		
		if (card.isVipCard()){
			Intent localIntent = new Intent(this.activity.context, MyCardDetailActivity.class);
			localIntent.putExtra("cardId", card.getCardId());
			this.activity.startActivity(localIntent);
			this.activity.finish();
		}else{
			this.activity.add();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		// The result has to be a CollectionCardBean. It is cast directly and is not null-checked.
		CollectionCardBean card = (CollectionCardBean)obj;
		super.onSuccess(card);
		
		if (card.isVipCard()){
			Intent localIntent = new Intent(this.activity.context, MyCardDetailActivity.class);
			localIntent.putExtra("cardId", card.getCardId());
			this.activity.startActivity(localIntent);
			this.activity.finish();
		}else{
			this.activity.add();
		}
	}

	@Override
	public void onFinished() {
		super.onFinished();
	}
	
	

}
