/*
 * Click handler that only dismisses the dialog it was built with, so nothing picked in that dialog
 * is applied to the member screen.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.customview.CustomAlertDialog;
import com.lanvadex.android.tastyfood.MemberInfoActivity;

public final class DialogDismissListener implements View.OnClickListener {
    final MemberInfoActivity activity;
    final CustomAlertDialog dialog;

    public DialogDismissListener(MemberInfoActivity memberInfoActivity, CustomAlertDialog customAlertDialog) {
        activity = memberInfoActivity;
        dialog = customAlertDialog;
    }

    @Override
    public final void onClick(View dialogCancel) {
        dialog.dismiss();
    }
}
