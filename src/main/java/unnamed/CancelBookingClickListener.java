/*
 * Confirm-button handler for the cancel-booking dialog: it closes the dialog, shows a loading
 * message and sends the cancel request for the detail screen's current booking, with
 * CancelBookingCallback handling the reply.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.MyBookDetailActivity;

public final class CancelBookingClickListener implements MessageAlertDialog.OnClickListener {

    final MyBookDetailActivity activity;

    public CancelBookingClickListener(MyBookDetailActivity activity) {
        this.activity = activity;
    }


    /* (non-Javadoc)
     * @see com.lanvadex.andriud.ui.customview.MessageAlertDialog.OnClickListener#onClick(android.view.View, android.app.Dialog)
     */
    @Override
    public void onClick(View v, Dialog currentDialog) {
        currentDialog.dismiss();
        activity.showLoading("正在取消中...");
        // The callback keeps this listener so it can reach the same activity when the reply
        // arrives.
        ActionHelper.taskCancelbooking(activity, activity.bookBean.getBookingId(),
                new CancelBookingCallback(this));
    }
}
