/*
 * Listens to the coupon download dialog. When the result is true it reloads the coupon screen
 * through initData(null); a false result does nothing.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.CouponDownloadDialog;
import com.lanvadex.android.tastyfood.CouponActivity;

public final class CouponDownloadListener implements CouponDownloadDialog.Listener {

    private final CouponActivity activity;

    public CouponDownloadListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(boolean isSelect) {
        if (isSelect) {
            activity.initData(null);
        }
    }
}
