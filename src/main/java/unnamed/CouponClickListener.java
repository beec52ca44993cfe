/*
 * Click handler for CouponActivity that switches on the clicked view's id. The back icon finishes
 * the screen, the download checkbox calls downloadCoupon, and the coupon image calls
 * couponDetailSave. Any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.CouponActivity;
import com.lanvadex.android.tastyfood.R;

public final class CouponClickListener implements View.OnClickListener {

    private final CouponActivity activity;

    public CouponClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_iv:
                activity.finish();
                break;
            case R.id.coupon_download_cb:
                // 下载优惠券
                activity.downloadCoupon();
                break;
            case R.id.couponurl_iv:
                activity.couponDetailSave();// 收藏
                break;
        }
    }

}
