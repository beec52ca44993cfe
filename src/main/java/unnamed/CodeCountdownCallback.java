package unnamed;

import com.lanvadex.android.tastyfood.ModifyBandingActivity;

/**
 * Keeps the get-code button of ModifyBandingActivity disabled while the resend countdown runs.
 */
public final class CodeCountdownCallback implements CountdownListener {
	final ModifyBandingActivity activity;

	public CodeCountdownCallback(ModifyBandingActivity activity) {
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
