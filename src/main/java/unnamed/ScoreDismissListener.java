/*
 * When the score dialog closes with no score chosen (useScore zero or below), unchecks the score
 * checkbox and restores the score input from the order bean.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class ScoreDismissListener implements DialogInterface.OnDismissListener {
	final PayOrderActivity activity;

	public ScoreDismissListener(PayOrderActivity paramPayOrderActivity) {
		activity = paramPayOrderActivity;
	}

	@Override
	public final void onDismiss(DialogInterface paramDialogInterface) {
		if (activity.useScore <= 0) {
			activity.cbScore.setChecked(false);
			activity.totalScoreInput.setText(activity.bean
					.getScoreString());
		}
	}
}
