/*
 * Confirm handler for the booking delete dialog. It dismisses the dialog, shows a loading
 * indicator and asks ActionHelper.taskDelBooking to delete the booking by its booking id and bk
 * id. The nested DeleteCallback reaches the activity through its owner listener, and both of its
 * methods hide the loading indicator.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.MyBookDetailActivity;

/**
 * Confirm handler for deleting the booking shown in MyBookDetailActivity. On success the caller
 * gets RESULT_OK with the "delete" extra, so it removes the row instead of fetching it again.
 */
public final class BookDeleteOkListener implements MessageAlertDialog.OnClickListener {
    final MyBookDetailActivity activity;

    public BookDeleteOkListener(MyBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, Dialog dialog) {
        // The dialog is dismissed first so that it does not stay on top of the loading indicator.
        dialog.dismiss();
        activity.showLoading("删除中...");
        ActionHelper.taskDelBooking(activity, activity.bookBean.getBookingId(), activity.bookBean.getBkId(),
                new DeleteCallback(this));
    }

    static final class DeleteCallback extends ToastCallback<Boolean> {
        final BookDeleteOkListener owner;

        DeleteCallback(BookDeleteOkListener owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(Boolean result) {
            super.onSuccess(result);
            owner.activity.closeLoading();
            Intent data = new Intent();
            data.putExtra("delete", "delete");
            owner.activity.setResult(Activity.RESULT_OK, data);
            owner.activity.finish();
        }

        @Override
        public void onFinished() {
            // Unlike onSuccess, this does not call the super method; it only hides the loading
            // indicator.
            owner.activity.closeLoading();
        }
    }
}
