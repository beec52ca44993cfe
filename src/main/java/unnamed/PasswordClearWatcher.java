/*
 * Text watcher that clears the login password field whenever the watched text becomes blank. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.LoginActivity;

public final class PasswordClearWatcher implements TextWatcher {

    final LoginActivity activity;

    public PasswordClearWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Blankness is judged on the whole new text, so deleting the last character of the watched
        // field also empties the password.
        if (FileUtils2.isBlank(text))
            this.activity.mLoginPasswordView.setText("");
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
