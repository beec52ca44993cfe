/*
 * Handles picks from the complaint reason menu on the card detail screen: positions 0 and 1 submit
 * complaint types 1 and 2 with no text, and position 2 calls activity.other. The menu is dismissed
 * after any pick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.MyCardDetailActivity;

public final class ComplaintMenuClickListener implements AdapterView.OnItemClickListener {
    final MyCardDetailActivity activity;
    final ArrayAlertDialog dialog;

    public ComplaintMenuClickListener(MyCardDetailActivity activity, ArrayAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
        case 0:
            activity.submitComplaints(1, null, null);
            break;
        case 1:
            activity.submitComplaints(2, null, null);
            break;
        case 2:
            activity.other();
            break;
        default:
            break;
        }
        dialog.dismiss();
    }
}
