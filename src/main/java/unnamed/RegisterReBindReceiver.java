/*
 * Broadcast handler for the register screen that calls activity.onReBind on every broadcast it
 * receives. It ignores the context and intent contents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.RegisterActivity;

public final class RegisterReBindReceiver implements BaseBusinessActivity.ReceiveBroadCastFace {
	public RegisterReBindReceiver(final RegisterActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RegisterActivity activity;
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		activity.onReBind();
	}
}
