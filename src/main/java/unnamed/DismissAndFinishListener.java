/*
 * Dialog button handler that dismisses the dialog and then finishes the activity returned by
 * HomePageUtil.getActivity for the held util.
 */
package unnamed;

import android.content.DialogInterface;

import logic.util.HomePageUtil;

public final class DismissAndFinishListener implements DialogInterface.OnClickListener {

	final HomePageUtil util;

	public DismissAndFinishListener(HomePageUtil util) {
		this.util = util;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		HomePageUtil.getActivity(util).finish();
	}

}
