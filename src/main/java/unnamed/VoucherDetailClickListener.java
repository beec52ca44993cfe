/*
 * Click handler that opens the voucher description screen, whichever view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanvadex.android.tastyfood.MyVoucherActivity;
import com.lanvadex.android.tastyfood.MyVoucherDesActivity;

public final class VoucherDetailClickListener implements OnClickListener {
    final MyVoucherActivity activity;
    public VoucherDetailClickListener(MyVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent i = new Intent(activity, MyVoucherDesActivity.class);
        activity.startActivity(i);
    }

}
