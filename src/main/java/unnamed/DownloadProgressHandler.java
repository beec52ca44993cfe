/*
 * Receives the progress messages posted by DownloadThread, where obj is the DownloadHelper and the
 * data bundle carries the current and total byte counts. It forwards them to the helper's listener
 * and broadcasts ACTION_CHANGED for every message.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class DownloadProgressHandler extends Handler {

	@Override
	public final void handleMessage(Message paramMessage) {
		DownloadHelper helper = (DownloadHelper) paramMessage.obj;
		long currentSize = paramMessage.getData().getLong(
				DownloadHelper.KEY_CURRENT);
		long totalSize = paramMessage.getData().getLong(
				DownloadHelper.KEY_MAX_SIZE);
		if (helper.listener != null) {
			helper.listener.onDownloadProgressUpgrade(currentSize,
					totalSize);
			// The finish broadcast sits inside the listener check, so ACTION_FINISHED is sent only
			// when a listener is set.
			if (currentSize == totalSize) {
				Intent intent = new Intent();
				intent.setAction(DownloadHelper.ACTION_FINISHED);
				helper.context.sendBroadcast(intent);
			}
		}
		Intent intent = new Intent();
		intent.setAction(DownloadHelper.ACTION_CHANGED);
		intent.putExtra(DownloadHelper.KEY_CURRENT, currentSize);
		intent.putExtra(DownloadHelper.KEY_MAX_SIZE, totalSize);

		helper.context.sendBroadcast(intent);
	}
}
