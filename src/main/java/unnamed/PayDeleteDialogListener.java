/*
 * OK handler of the delete confirmation dialog for one pay-list row. It closes the dialog, shows a
 * loading overlay and sends a delete-booking request with the row's two booking ids. It passes
 * itself to PayDeleteCallback, so the result can reach the adapter and the row position.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog.OnClickListener;
import com.lanvadex.android.tastyfood.MyUnderlinePayActivity;

import logic.bean.BookBean;

final class PayDeleteDialogListener implements OnClickListener {
    final PayListAdapter listAdapter;
    final int position;
    
    PayDeleteDialogListener(PayListAdapter listAdapter, int position) {
        this.listAdapter = listAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view, Dialog alertDialog) {
        alertDialog.dismiss();
        listAdapter.activity.showLoading("删除中...");
        // The item is looked up by the position captured when the dialog was created.
        BookBean item = listAdapter.getItem(position);
        ActionHelper.taskDelBooking(((MyUnderlinePayActivity) listAdapter.activity).context, item.getBookingId(),
                item.getBkId(), new PayDeleteCallback(this));
    }
}
