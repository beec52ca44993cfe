/*
 * Runs on the Looper of the thread that created it. It calls cacheClick on the settings activity
 * when a message with what equal to 0 arrives and drops any other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.SetActivity;

public final class SetHandler extends Handler {

	final SetActivity activity;

	public SetHandler(SetActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	// 当有消息发送出来的时候就执行Handler的这个方法
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.cacheClick();
			break;
		default:
			break;
		}
	}

}
