/*
 * Broadcast hook for the login screen: any broadcast it receives makes the activity run onReBind.
 * The context and intent are not read, so every broadcast is handled the same way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.LoginActivity;

public final class LoginReceiveListener
        implements BaseBusinessActivity.ReceiveBroadCastFace {
    final LoginActivity activity;

    public LoginReceiveListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.onReBind();
    }
}
