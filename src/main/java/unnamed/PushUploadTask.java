/*
 * Waits for both push ids to be set, then uploads them once through ActionHelper.taskUploadPush
 * with no callback.
 */
package unnamed;

import android.content.Context;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;
import com.lanvadex.android.tastyfood.PushMessageReceiver;

public final class PushUploadTask implements Runnable {

	@Override
	public final void run() {
		// Any exception, including an interrupt during sleep, ends the task without any report.
		try {
			int count =0;
			// Checks up to three times, 10 s apart. After the third miss it still sleeps once
			// more, so it gives up after about 30 s. Thread.sleep blocks, so run this off the main
			// thread.
			while(count < 3){
				if(Util.isNotEmpty(PushMessageReceiver.BaiduChannelId) && Util.isNotEmpty(PushMessageReceiver.BaiduUserId)){
					ActionHelper.taskUploadPush(context, PushMessageReceiver.BaiduUserId, PushMessageReceiver.BaiduChannelId, null);
					return;
				}
				count++;
				Thread.sleep(10000);
			}
		} catch (Exception e) {
		}
	}
	
	final PushMessageReceiver receiver;
	final Context context;
	public PushUploadTask(PushMessageReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

}
