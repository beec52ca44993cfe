/*
 * Countdown listener for the register screen. Each tick enables the account field only when
 * isFinish is true, and enables the get-code button only when isFinish is true and the current
 * account text is detected as a phone number.
 */
package unnamed;

import com.lanvadex.android.tastyfood.RegisterActivity;

public final class RegisterAccountEnabler implements CountdownListener {
	public RegisterAccountEnabler(final RegisterActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RegisterActivity activity;
	
	@Override
	public final void onTick(final boolean isFinish) {
		activity.mAccountView.setEnabled(isFinish);
		
		// For example, with isFinish true and account text that is not a phone number, the account
		// field is enabled but the button stays disabled.
		if (isFinish && StringUtils.detectInputType(activity.mAccountView.getText().toString()) == InputType.PHONE)
			activity.mGetCodeView.setEnabled(true);
		else
			activity.mGetCodeView.setEnabled(false);
	}
	
	@Override
	public final void onFinish(final boolean isFinish) {
	}
}
