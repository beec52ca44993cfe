/*
 * Opens the card detail screen once a card's info has loaded: the card id and the fetched
 * VipCardBean are passed as the Intent extras "cardId" and "vipCardBean".
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MyCardDetailActivity;

import logic.bean.VipCardBean;

final class CardInfoCallback extends ToastCallback<VipCardBean> {
    final CardItemClickListener owner;
    /**
     * Id of the tapped card, kept here because only the response bean is passed to onSuccess.
     */
    final long cardId;

    CardInfoCallback(CardItemClickListener cardItemClickListener, long cardId) {
        this.owner = cardItemClickListener;
        this.cardId = cardId;
    }

    @Override
    public void onSuccess(VipCardBean result) {
        Intent intent = new Intent(owner.activity, MyCardDetailActivity.class);
        intent.putExtra("cardId", cardId);
        intent.putExtra("vipCardBean", result);
        owner.activity.startActivity(intent);
        owner.activity.closeLoading();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        owner.activity.closeLoading();
    }
}
