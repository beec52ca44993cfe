/*
 * Handles the avatar-source dialog: row 0 starts the camera, which writes to a cache file, and row
 * 1 opens an image picker; the dialog is closed either way. The random file name is kept in the
 * static PersonActivity.image_file_name, which AvatarUploadTask later sends as the upload name.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.PersonActivity;

import java.io.File;
import java.util.UUID;

public final class AvatarPickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A new UUID name is drawn on every click, even for the picker row, so each capture lands
		// in a fresh file.
		PersonActivity.image_file_name = UUID.randomUUID().toString() + ".jpg";// 随机生成文件名
		Intent intent;// 负责跳转的Intent对象
		switch (position) {
		case 0:
			//检测SD卡
			if(FileUtils2.isExternalStorageMounted()){
				activity.imageUri = Uri.fromFile(new File(ImageUtil.getCachedFilePath(PersonActivity.image_file_name)));
				intent = new Intent("android.media.action.IMAGE_CAPTURE");// 照相的Action
			    // EXTRA_OUTPUT makes the camera app save the full-size photo to imageUri. imageUri
			    // is kept on the activity so the file location is still known when request 1
			    // returns.
			    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
				activity.startActivityForResult(intent, 1);
			}else{
				FileUtils2.showToast(activity, "请插入sd卡");
			}
			break;
		case 1:
			intent = new Intent(Intent.ACTION_GET_CONTENT);// 打开相册的Action
		    intent.addCategory(Intent.CATEGORY_OPENABLE);// 设置类别为可打开的
		    intent.setType("image/*");// 设置Intent的数据类型，图像
		    // Request code 0 marks the picker result, apart from the camera's code 1.
		    activity.startActivityForResult(intent, 0);
			break;
		}
		// Runs for every position, including any outside 0 and 1.
		dialog.dismiss();
	}

	final PersonActivity activity;
	final ArrayAlertDialog dialog;
	public AvatarPickListener(PersonActivity activity, ArrayAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

}
