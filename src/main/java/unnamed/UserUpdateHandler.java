/*
 * Handles the message codes AvatarUploadTask sends: what 1 saves the UserBean in msg.obj through
 * updateUser, what 2 shows an upload-failure toast, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.PersonActivity;

import logic.bean.UserBean;

/**
 * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
 * creates it. Create it on the main thread for the toast and updateUser to touch views.
 */
public final class UserUpdateHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.updateUser((UserBean) msg.obj);
			break;

		case 2:
			FileUtils2.showToast(activity, "图片上传失败");
			break;
		}
	}
	final PersonActivity activity;
	public UserUpdateHandler(PersonActivity activity) {
		this.activity = activity;
	}

}
