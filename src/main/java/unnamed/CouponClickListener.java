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
        // Back, download and save are the only handled ids; any other view is ignored.
        switch (v.getId()) {
            // Literal view id, handled as back.
            case 2131034266:
                activity.finish();
                break;
            case R.id.shop_list_coupon_coupon_image:
                // 下载优惠券
                activity.downloadCoupon();
                break;
            case R.id.coupon_save:
                activity.couponDetailSave();// 收藏
                break;
        }
    }

}
