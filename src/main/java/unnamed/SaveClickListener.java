/*
 * Routes clicks by view id to the coupon save screen's save method. The AccessTag argument is not
 * stored and serves only to select the public constructor.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.CouponDetailSaveActivity;
import com.lanvadex.android.tastyfood.R;

/**
 * Handles clicks for the save screen. Only the save text does anything.
 */
public final class SaveClickListener implements View.OnClickListener {
    final CouponDetailSaveActivity activity;

    private SaveClickListener(CouponDetailSaveActivity activity) {
        this.activity = activity;
    }

    public SaveClickListener(CouponDetailSaveActivity activity, AccessTag accessTag) {
       this(activity);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Placing default first does not change matching, because case labels are matched by
            // value, not by order.
            default:
                break;

            case R.id.coupon_save_tv:
                activity.save();
                break;
        }
    }
}
