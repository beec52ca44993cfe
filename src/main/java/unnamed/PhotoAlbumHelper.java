package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册帮助类：按相册分组读取手机图片，并保存待上传的已选图片。
 * <p>
 * The selection is shared by the album screens and the upload screen: it maps a thumbnail (or
 * scaled cache) path to the path of the original image, in the order the images were chosen.
 */
public final class PhotoAlbumHelper {

	private static PhotoAlbumHelper instance;

	/** 已选图片：缩略图路径 → 原图路径 */
	private static final LinkedHashMap<String, String> selectedImages = new LinkedHashMap<String, String>();

	private ContentResolver resolver;

	/** 已读取的相册，按相册名分组 */
	private final LinkedHashMap<String, PhotoGroup> groups = new LinkedHashMap<String, PhotoGroup>();

	private PhotoAlbumHelper() {
	}

	public static PhotoAlbumHelper getInstance() {
		if (instance == null) {
			instance = new PhotoAlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * 读取手机图片并按相册分组。Each call reads the store as it is now, so a photo taken since the
	 * last visit shows; refresh is not used.
	 */
	public List<PhotoGroup> loadGroups(boolean refresh) {
		groups.clear();
		Map<String, String> thumbnails = loadThumbnails();
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
							MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
					null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String id = cursor.getString(0);
					String path = cursor.getString(1);
					String bucket = cursor.getString(2);
					if (TextUtils.isEmpty(path)) {
						continue;
					}
					PhotoGroup group = groups.get(bucket);
					if (group == null) {
						group = new PhotoGroup();
						group.name = bucket;
						group.images = new ArrayList<ImageItem>();
						groups.put(bucket, group);
					}
					ImageItem item = new ImageItem();
					item.imageId = id;
					item.imagePath = path;
					// Without a stored thumbnail the image itself is shown.
					String thumbnail = thumbnails.get(id);
					item.thumbnailPath = TextUtils.isEmpty(thumbnail) ? path : thumbnail;
					group.images.add(item);
					group.count++;
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return new ArrayList<PhotoGroup>(groups.values());
	}

	/**
	 * 图片id → 缩略图路径
	 */
	private Map<String, String> loadThumbnails() {
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
					null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					thumbnails.put(cursor.getString(0), cursor.getString(1));
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return thumbnails;
	}

	/**
	 * 保存相册中选中的图片（缩略图路径 → 原图路径）
	 */
	public static void saveSelectedImages(Map<String, String> images) {
		if (images != null) {
			selectedImages.putAll(images);
		}
	}

	/**
	 * 保存拍照得到的图片：缩放后的缓存图 → 原图
	 */
	public static void copyFile(String thumbnailPath, String imagePath) {
		selectedImages.put(thumbnailPath, imagePath);
	}

	public static int getSelectedCount() {
		return selectedImages.size();
	}

	/**
	 * The live selection, so removals made here show in the map the caller holds.
	 */
	public static LinkedHashMap<String, String> getImageMap() {
		return selectedImages;
	}

	public static void removeImage(String thumbnailPath) {
		selectedImages.remove(thumbnailPath);
	}

	public static void clearImages() {
		selectedImages.clear();
	}
}
