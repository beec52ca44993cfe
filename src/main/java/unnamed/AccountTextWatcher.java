/*
 * Enables the activity's get-code button only while the text being watched is the activity's
 * account field and is detected as a phone number. It reacts on each change through onTextChanged
 * and leaves the other two callbacks empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.RegisterActivity;

public final class AccountTextWatcher implements TextWatcher {
	public AccountTextWatcher(final RegisterActivity activity, final TextView accountView) {
		super();
		
		this.activity = activity;
		this.accountView = accountView;
	}
	
	final RegisterActivity activity;
	private TextView accountView;
	
	@Override
	public final void afterTextChanged(final Editable edit) {
	}
	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// The identity check means this watcher has no effect when attached to any TextView other
		// than activity.mAccountView. Input of any other type (not PHONE) disables the button, so
		// it turns on and off as the user types.
		if (this.accountView == activity.mAccountView)
			if (StringUtils.detectInputType(s.toString()) == InputType.PHONE)
				activity.mGetCodeView.setEnabled(true);
			else
				activity.mGetCodeView.setEnabled(false);
	}
}
