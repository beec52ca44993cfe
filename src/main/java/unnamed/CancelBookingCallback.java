/*
 * Handles the reply to a booking-cancel request from the booking detail screen: on success it
 * shows a short confirmation, hides the loading indicator, reports a result and closes the screen.
 */
package unnamed;

import android.app.Activity;

import com.lanvadex.android.tastyfood.MyBookDetailActivity;

final class CancelBookingCallback extends ToastCallback<Boolean> {

    final CancelBookingClickListener owner;

    CancelBookingCallback(CancelBookingClickListener cancelBookingClickListener) {
        this.owner = cancelBookingClickListener;
    }

    @Override
    public void onSuccess(Boolean result) {
        super.onSuccess(result);
        FileUtils2.showShortText(owner.activity.context, "操作成功");
        owner.activity.closeLoading();
        // RESULT_OK is set before finish so the launching activity receives it with the returned
        // result.
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }

    @Override
    public void onFinished() {
        owner.activity.closeLoading();
    }
}
