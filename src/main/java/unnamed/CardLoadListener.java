/*
 * Retry handler for the card screen's loading view: a tap on the failure state reloads the card
 * list from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.MyCardActivity;

public final class CardLoadListener implements XLoadingView.OnLoadListener {
    final MyCardActivity activity;

    public CardLoadListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedClick() {
        activity.getData(1);
    }
}
