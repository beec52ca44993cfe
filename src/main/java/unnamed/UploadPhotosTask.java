/*
 * Uploads each picked image on a background thread, then submits the resulting AddImage records
 * through ActionHelper.taskAddImg. doInBackground walks activity.keys in order and reads each path
 * from activity.map. It records per-key success in uploadFlag, good images in res and failed paths
 * in failMap. onPostExecute submits res only when it is non-empty, and AddImagesCallback uses the
 * outcome to decide whether the screen closes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.hzdracom.Upload;
import com.lanvadex.android.tastyfood.UploadPictureActivity;

import java.io.File;
import java.util.ArrayList;

import logic.bean.AddImage;

/**
 * 上传图片：把选中的每张原图传到文件服务器，再把得到的地址和图片信息一起提交。
 * Images that fail to upload stay in the activity's failMap, so the screen shows them for a retry.
 */
public final class UploadPhotosTask extends AsyncTask<String, Void, Boolean> {

	final UploadPictureActivity activity;

	private UploadPhotosTask(UploadPictureActivity activity) {
		this.activity = activity;
	}

	// The second parameter is not used.
	public UploadPhotosTask(UploadPictureActivity activity, UploadPictureAdapter adapter) {
		this(activity);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// res and uploadFlag are emptied first, so they describe only this pass over the keys.
		activity.res.clear();
		activity.uploadFlag.clear();
		Object[] keys = activity.keys;
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i].toString();
			String path = activity.map.get(key);
			String url = null;
			// A path that ImageUtil cannot decode gives no bitmap, so url stays null and the image
			// counts as failed without any upload.
			Bitmap bitmap = ImageUtil.loadBitmap(path);
			if (bitmap != null) {
				url = Upload.uploadFileToFileServer(String.valueOf(UserSession.getCustId()),
						new File(path).getName(), ImageUtil.bitmapToStream(bitmap));
				bitmap.recycle();
			}
			boolean uploaded = url != null && (url.startsWith("http://") || url.startsWith("HTTP://"));
			activity.uploadFlag.put(key, uploaded);
			if (uploaded) {
				// An image in editData keeps its entry and only gets the new url; others come from
				// newImage, where i == 0 makes the first key the cover.
				AddImage image = activity.editData.containsKey(key) ? activity.editData.get(key)
						: newImage(path, i == 0);
				image.imgUrl = url;
				activity.res.add(image);
			} else {
				activity.failMap.put(key, path);
			}
			DebugLog.debug("QY", "上传图片：" + path + " -> " + url);
		}
		// True only when failMap is empty after the loop.
		return activity.failMap.isEmpty();
	}

	/**
	 * An image the user did not edit goes in as food (classify 1) of the album type 3; a
	 * recommendation photo carries the recommend type, and the first one is its cover.
	 */
	private AddImage newImage(String path, boolean first) {
		// With a bean, the name and recommend type come from it; without one the recommend type is
		// 0, the name null and the cover flag 0, even for the first image.
		if (activity.bean != null) {
			return new AddImage(activity.restaurantId, activity.bean.getRecommendTypeId(),
					activity.businessTypeId, 3, 1, activity.bean.getName(), path, first ? 1 : 0);
		}
		return new AddImage(activity.restaurantId, 0, activity.businessTypeId, 3, 1, null, path, 0);
	}

	@Override
	protected void onPostExecute(Boolean allUploaded) {
		// With nothing uploaded nothing is submitted, so no callback will close the loading view
		// and it is closed here.
		if (activity.res.isEmpty()) {
			activity.closeLoading();
			activity.showToast("图片上传失败，请重试");
			return;
		}
		// A new list is passed, so a later clear of res does not change what is submitted.
		ActionHelper.taskAddImg(activity, new ArrayList<AddImage>(activity.res),
				new AddImagesCallback(activity, allUploaded));
	}

	/**
	 * 提交图片信息的回调
	 */
	static final class AddImagesCallback extends ToastCallback<Boolean> {
		final UploadPictureActivity activity;
		final boolean allUploaded;

		AddImagesCallback(UploadPictureActivity activity, boolean allUploaded) {
			this.activity = activity;
			this.allUploaded = allUploaded;
		}

		@Override
		public void onSuccess(Boolean data) {
			super.onSuccess(data);
			activity.closeLoading();
			// Only when every image uploaded are the picked images cleared and the screen finished
			// with RESULT_OK; otherwise the screen stays and the toast shows failMap's size.
			if (allUploaded) {
				PhotoAlbumHelper.clearImages();
				activity.showToast("上传成功");
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.showToast(activity.failMap.size() + "张图片上传失败，请重试");
			}
		}

		@Override
		public void onFinished() {
			activity.closeLoading();
		}
	}
}
