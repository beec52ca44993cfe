/*
 * Countdown listener for the register code resend. Each tick applies the same enable rules as
 * RegisterAccountEnabler but reaches the activity through the callback that created it.
 */
package unnamed;

final class RegisterCodeListener implements CountdownListener {
	RegisterCodeListener(final RegisterCodeCallback callback) {
		super();
		
		this.callback = callback;
	}
	
	final RegisterCodeCallback callback;
	
	@Override
	public final void onTick(final boolean isFinish) {
		// The account field is editable only when isFinish is true; the button also needs
		// phone-type account text.
		callback.activity.mAccountView.setEnabled(isFinish);
		
		if (isFinish && StringUtils.detectInputType(callback.activity.mAccountView.getText().toString()) == InputType.PHONE)
			callback.activity.mGetCodeView.setEnabled(true);
		else
			callback.activity.mGetCodeView.setEnabled(false);
	}
	
	@Override
	public final void onFinish(final boolean isFinish) {
	}
}
