/*
 * Applies a score picked in the score dialog: it parses the text into useScore, checks the score
 * box, recomputes the total and dismisses the dialog.
 */
package unnamed;

import com.lanvadex.andriud.ui.customview.SendMessageDialog;
import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class ScoreSelectListener implements SendMessageDialog.Listener {
	final PayOrderActivity activity;

	public ScoreSelectListener(PayOrderActivity paramPayOrderActivity) {
		activity = paramPayOrderActivity;
	}

	@Override
	public final void onSelect(String paramString) {
		int score = Integer.parseInt(paramString);
		activity.useScore = score;
		// The change listener is removed while checking so that the activity does not react to
		// this programmatic change, and then it is put back.
		this.activity.cbScore.setOnCheckedChangeListener(null);
		this.activity.cbScore.setChecked(true);
		this.activity.cbScore.setOnCheckedChangeListener(this.activity);
		this.activity.setTotal();
		this.activity.dialog.dismiss();
	}

}
