/*
 * Binds a coupon-detail response to CouponActivity's views: store name, short note, start and end
 * dates formatted with the activity's sdf, store image, note and download count. It then stores
 * couponId and the store image URL on the activity. Error handling comes from ToastCallback.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.android.tastyfood.CouponActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.Date;

import logic.bean.CouponsDetailBean;

public final class CouponDetailCallback2 extends ToastCallback {

    private final CouponActivity activity;

    public CouponDetailCallback2(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        CouponsDetailBean cdb = (CouponsDetailBean) info;
        bindCoupon(cdb);
    }

    /**
     * Start and end times are read as epoch milliseconds by new Date(long), then formatted with
     * the activity's sdf; e.g. the count line reads "已下载" + 12 + "次" for 12 downloads.
     */
    private void bindCoupon(CouponsDetailBean cdb) {
        ((TextView) activity.storeName).setText(cdb.getStoreName());
        ((TextView) activity.shortNote).setText(cdb.getShortNote());
        ((TextView) activity.startTime).setText(activity.sdf.format(new Date(cdb.getStartTime())));
        ((TextView) activity.endTime).setText(activity.sdf.format(new Date(cdb.getEndTime())));
        activity.storeUrl.setImageUrl(cdb.getStoreUrl(), R.drawable.coupon_store_default, R.drawable.coupon_store_default);

        ((TextView) activity.note).setText(cdb.getNote());
        ((TextView) activity.downNum).setText("已下载" + cdb.getDownNum() + "次");
        // These two fields are set only after every view is filled; couponUrlString takes the same
        // store URL that the image loads.
        activity.couponId = cdb.getCouponId();
        activity.couponUrlString = cdb.getStoreUrl();
    }
}
