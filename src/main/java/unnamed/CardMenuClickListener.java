/*
 * Handles picks from the card detail menu dialog by position: 0 shares the loaded card, 1 starts a
 * merchant complaint, and 2 asks for confirmation before deleting the card. The menu dialog is
 * dismissed after any pick, including unknown positions.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.MyCardDetailActivity;

public final class CardMenuClickListener implements AdapterView.OnItemClickListener {
    final MyCardDetailActivity activity;
    final ArrayAlertDialog dialog;

    public CardMenuClickListener(MyCardDetailActivity activity, ArrayAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
        case 0:
            // 分享
            if (activity.bean != null) {
                activity.shareDialog.init(false, activity.bean);
                activity.shareDialog.show();
            }
            break;
        case 1:
            // 投诉商家
            activity.complaints();
            break;
        case 2:
            // The message includes the card name; the delete button goes through
            // DeleteCardConfirmListener, and cancel only closes the prompt.
            new AlertDialog.Builder(activity.context)
                .setMessage("删除\"" + activity.bean.getName() + "\"您将无法享受该商户的会员特权哦")
                .setPositiveButton("删除", new DeleteCardConfirmListener(this))
                .setNegativeButton("取消", new CancelDialogListener(this))
                .show();
            break;

        default:
            break;
        }
        dialog.dismiss();
    }
}
