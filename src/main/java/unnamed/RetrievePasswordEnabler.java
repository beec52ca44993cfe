/*
 * Countdown listener for the retrieve-password screen. Each tick enables both the account field
 * and the get-code button exactly when isFinish is true, with no phone-format check.
 */
package unnamed;

import com.lanvadex.android.tastyfood.RetrievePasswordActivity;

public final class RetrievePasswordEnabler implements CountdownListener {
	public RetrievePasswordEnabler(final RetrievePasswordActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RetrievePasswordActivity activity;
	
	@Override
	public final void onTick(final boolean isFinish) {
		activity.mAccountView.setEnabled(isFinish);
		// Unlike the register version, the button follows isFinish directly, whatever the account
		// text is.
		activity.mGetCodeView.setEnabled(isFinish);
	}
	
	@Override
	public final void onFinish(final boolean isFinish) {
	}
}
