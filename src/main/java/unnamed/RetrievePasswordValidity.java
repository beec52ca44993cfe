/*
 * Countdown listener created by RetrievePasswordCodeCallback. Each tick enables the account field
 * and get-code button exactly when isFinish is true, reaching the activity through the callback.
 */
package unnamed;

final class RetrievePasswordValidity implements CountdownListener {
	RetrievePasswordValidity(final RetrievePasswordCodeCallback callback) {
		super();
		
		this.callback = callback;
	}
	
	final RetrievePasswordCodeCallback callback;
	
	@Override
	public final void onTick(final boolean isFinish) {
		callback.activity.mAccountView.setEnabled(isFinish);
		callback.activity.mGetCodeView.setEnabled(isFinish);
	}
	
	@Override
	public final void onFinish(final boolean isFinish) {
	}
}
