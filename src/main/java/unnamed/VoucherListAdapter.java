package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.android.tastyfood.MyBalanceActivity;

import logic.bean.VoucherBean;

/**
 * 余额列表适配器: in select mode a tap hands the chosen balance back under "data".
 */
public final class VoucherListAdapter extends SwipeInjectAdapter<VoucherBean> {
    final MyBalanceActivity activity;

    public VoucherListAdapter(MyBalanceActivity activity, int layoutId) {
        super(layoutId);
        this.activity = activity;
    }

    @Override
    protected void onItemClick(int position) {
        // Only in select mode does a tap return the balance with RESULT_OK and close the screen.
        // Otherwise taps do nothing.
        activity.mClickPosition = position;
        if (activity.isSelect) {
            Intent intent = new Intent();
            intent.putExtra("data", getItem(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
