/*
 * Uploads the avatar bitmap under the customer id and the shared PersonActivity.image_file_name,
 * then reports through activity.handler: what 1 carries the updated user on success, what 2
 * signals failure. The upload call blocks, so run this off the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.food.httpsdk.face.hzdracom.Upload;
import com.lanvadex.android.tastyfood.PersonActivity;

public final class AvatarUploadTask implements Runnable {

	@Override
	public final void run() {
		DebugLog.debug("QY", "上传头像 ： userId:" + activity.user.getCustId() + ",imagename:" + PersonActivity.image_file_name);
		String result = Upload.uploadFileToFileServer(String.valueOf(activity.user.getCustId()), PersonActivity.image_file_name, ImageUtil.bitmapToStream(bitmap));
		if (result.startsWith("http://") || result.startsWith("HTTP://")) {
			DebugLog.debug("QY", "上传头像返回："+result);
			activity.user.setImgUrl(result);
			// msg.obj is the same user object whose imgUrl was just set; UserUpdateHandler casts
			// it back to UserBean for what 1.
			Message msg = new Message();
			msg.obj = activity.user;
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} else 
			activity.handler.sendEmptyMessage(2);
	}

	final PersonActivity activity;
	final Bitmap bitmap;
	public AvatarUploadTask(PersonActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

}
