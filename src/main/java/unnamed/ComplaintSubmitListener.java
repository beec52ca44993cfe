/*
 * Completion handler for the free-text complaint dialog: an empty reason shows a warning and keeps
 * the dialog open. Any other reason submits complaint type 3 with the reason and the extra text,
 * then closes the dialog.
 */
package unnamed;

import android.text.TextUtils;

import com.lanvadex.andriud.ui.customview.ErrorFeedBackDialog;
import com.lanvadex.android.tastyfood.MyCardDetailActivity;

public final class ComplaintSubmitListener implements ErrorFeedBackDialog.Listener {
    final MyCardDetailActivity activity;
    final ErrorFeedBackDialog dialog;

    public ComplaintSubmitListener(MyCardDetailActivity activity, ErrorFeedBackDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(String reason, String extra) {
        if (TextUtils.isEmpty(reason)) {
            FileUtils2.showShortText(activity.context, "投诉原因不能为空");
        } else {
            activity.submitComplaints(3, reason, extra);
            dialog.dismiss();
        }
    }
}
