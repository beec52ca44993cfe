/*
 * Adapter for the voucher list. It colours each row's status and usage-time text by the voucher's
 * status. In selection mode it returns the tapped voucher to the calling screen. Row views are
 * found in the inject holder by keys read from string resources, and the found views are kept in
 * the activity fields tv_lost and tv_CanUse.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.MyVoucherActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.VoucherBean;

import luki.x.parser.InjectHolder;

public final class VoucherAdapter extends SwipeInjectAdapter<VoucherBean> {
    final MyVoucherActivity activity;
    public VoucherAdapter(MyVoucherActivity activity, int currPage) {
        super(R.layout.mypage_voucher_item);
        this.activity = activity;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void configViews(InjectHolder holder, int position) {
        VoucherBean voucherBean = getItem(position);
        activity.tv_lost = (TextView) holder.get(FoodApp.sContext.getString(R.string.voucher_getStatus));
        activity.tv_CanUse = (TextView) holder.get(FoodApp.sContext.getString(R.string.voucher_getUsedTime));
        System.out.println("voucherBean.getStatus()--->" + voucherBean.getStatus());
        // Only this exact status string gets the muted text3 colour; every other status gets
        // orange. Both branches set both views, so a recycled row never keeps the previous row's
        // colour.
        if (voucherBean.getStatus().equals("已过期")) {
            activity.tv_lost.setTextColor(activity.getResources().getColor(R.color.text3));
            activity.tv_CanUse.setTextColor(activity.getResources().getColor(R.color.text3));
        } else {

            activity.tv_lost.setTextColor(activity.getResources().getColor(R.color.orange));
            activity.tv_CanUse.setTextColor(activity.getResources().getColor(R.color.orange));
        }
        super.configViews(holder, position);
    }

    @Override
    protected void onItemClick(int position) {
        // Outside selection mode a tap does nothing. In selection mode the voucher goes back as
        // the "data" extra with RESULT_OK, and the screen closes.
        if (activity.isSelect) {
            Intent intent = new Intent();
            intent.putExtra("data", getItem(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
