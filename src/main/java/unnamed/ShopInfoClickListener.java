/*
 * Handles clicks on the store info screen: a click on the title back view finishes the activity,
 * and clicks on any other view are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopInfoActivity;

public final class ShopInfoClickListener implements android.view.View.OnClickListener {

    final ShopInfoActivity activity;

    private ShopInfoClickListener(ShopInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback argument is not used; only the activity is kept.
     */
    public ShopInfoClickListener(ShopInfoActivity activity, ShopInfoCallback callback) {
        this(activity);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.shop_info_title_back:
                activity.finish();
        }
    }
}
