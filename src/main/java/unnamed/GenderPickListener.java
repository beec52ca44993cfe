/*
 * Applies the gender picked in the dialog to the user, shows its label, saves the user through
 * activity.updateUser and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.PersonActivity;

public final class GenderPickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 sets sex code 1 with label 男, and row 1 sets code 2 with label 女; other rows leave
		// the user unchanged.
		switch (position) {
		case 0:
			activity.user.setSex(1);
			activity.tvGender.setText("男");
			break;
		case 1:
			activity.user.setSex(2);
			activity.tvGender.setText("女");
			break;
		}
		// Runs for every row, so the user is saved even when no case matched.
		activity.updateUser(activity.user);
		dialog.dismiss();
	}

	final PersonActivity activity;
	final ArrayAlertDialog dialog;
	public GenderPickListener(PersonActivity activity, ArrayAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

}
