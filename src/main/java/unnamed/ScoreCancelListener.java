/*
 * When the score dialog is cancelled, unchecks the score checkbox and resets the score input to
 * the order bean's score string.
 */
package unnamed;

import com.lanvadex.andriud.ui.customview.SendMessageDialog;
import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class ScoreCancelListener implements SendMessageDialog.CancelListener {
	final PayOrderActivity activity;

	public ScoreCancelListener(PayOrderActivity paramPayOrderActivity) {
		activity = paramPayOrderActivity;
	}

	@Override
	public final void cancle() {
		this.activity.cbScore.setChecked(false);
		this.activity.totalScoreInput.setText(this.activity.bean
				.getScoreString());
	}
}
