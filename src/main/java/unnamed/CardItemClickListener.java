/*
 * Turns a tap on a card list row into a card-info request: the row is mapped to an adapter index,
 * the card's id is read, a loading indicator is shown, and CardInfoCallback opens the detail
 * screen when the info arrives.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.MyCardActivity;

import logic.bean.VipCardBean;

import luki.x.util.WidgetUtils;

public final class CardItemClickListener implements AdapterView.OnItemClickListener {
    final MyCardActivity activity;

    private CardItemClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    public CardItemClickListener(MyCardActivity activity, CardListListener cardListListener) {
        this(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are converted to data indexes before the adapter lookup; a row with no
        // data item (-1) opens nothing.
        int index = WidgetUtils.getDataPosition(parent, position);
        if (index == -1) {
            return;
        }
        // The index is looked up in the activity's adapter, so that adapter must back the same
        // list the click came from.
        VipCardBean cardBean = activity.adapter.getCard(index);
        long cardId = cardBean.getCardId();
        activity.showLoading();
        ActionHelper.taskVipCardInfo(activity.context, cardId, new CardInfoCallback(this, cardId));
    }
}
