package unnamed;

import com.lanvadex.android.tastyfood.ModifyThirdBandingActivity;

/**
 * Keeps the get-code button of ModifyThirdBandingActivity disabled while the resend countdown runs.
 */
public final class FirstCodeCountdownCallback implements CountdownListener {
	final ModifyThirdBandingActivity activity;

	public FirstCodeCountdownCallback(ModifyThirdBandingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTick(boolean isFinish) {
		activity.tvCode.setEnabled(isFinish);
	}

	@Override
	public final void onFinish(boolean isFinish) {
	}
}
