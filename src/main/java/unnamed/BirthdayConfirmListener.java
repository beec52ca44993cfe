/*
 * Confirm button of a date dialog on the member screen: it writes the picked date into the
 * birthday text and closes the dialog, or keeps the dialog open and shows a short notice.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.customview.CustomAlertDialog;
import com.lanvadex.android.tastyfood.MemberInfoActivity;

public final class BirthdayConfirmListener implements View.OnClickListener {

    final MemberInfoActivity activity;
    final CustomAlertDialog dialog;

    public BirthdayConfirmListener(MemberInfoActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
       if (this.activity.compare(this.activity.getValue()) < 0) {
           // 所选日期早于当前日期才可设置
           (this.activity.tvBirthday).setText(this.activity.getValue());
           this.dialog.dismiss();
       }else {
           // The dialog stays open so the user can pick another date.
           FileUtils2.showShortText(this.activity.context, "生日不能大于当前日期");

       }
    }
}
