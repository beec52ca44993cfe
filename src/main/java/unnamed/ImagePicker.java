/*
 * Lets an activity take a photo or pick one from the album, then opens UploadPictureActivity with
 * the store context. showPickerDialog shows a two-item bottom dialog; its PickerItemClickListener
 * sets imageName and imageUri and starts a camera or album request from host. The host must pass
 * its onActivityResult calls to handleActivityResult, which saves a scaled camera image to a cache
 * folder before opening the upload screen. When the upload screen returns OK and flag is 301 or
 * 304, the host finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;
import com.lanvadex.android.tastyfood.RecommendDetailActivity;
import com.lanvadex.android.tastyfood.RecommendPictureListActivity;
import com.lanvadex.android.tastyfood.UploadPictureActivity;

import logic.bean.RecommendTypeBean;

public final class ImagePicker {
    /**
     * Request codes that route results in handleActivityResult; PickerItemClickListener uses the
     * literals 1 and 2, which must stay equal to the first two.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_UPLOAD = 3;
    /**
     * Both stay null until the camera item is chosen in the dialog; if a camera result arrives
     * before that, getPath throws, and the catch block reports it as a photo error.
     */
    Uri imageUri;
    String imageName;
    /**
     * Activity that shows the dialog and starts the camera and album requests, so their results
     * come back to it.
     */
    final Activity host;
    private long restaurantId;
    private RecommendTypeBean recommendType;
    private String storeName;
    private int flag;
    /**
     * Stays 0 when the five-argument constructor is used, and is still sent as an extra.
     */
    private int businessTypeId;

    /**
     * Leaves businessTypeId at 0.
     */
    public ImagePicker(Activity activity, int flag, RecommendTypeBean type, long restaurantId,
            String storeName) {
        this.restaurantId = restaurantId;
        this.recommendType = type;
        this.host = activity;
        this.storeName = storeName;
        this.flag = flag;
    }
    
    public ImagePicker(Activity activity, int flag, RecommendTypeBean type, long restaurantId,
            String storeName, int businessTypeId) {
        this.restaurantId = restaurantId;
        this.recommendType = type;
        this.host = activity;
        this.storeName = storeName;
        this.flag = flag;
        this.businessTypeId = businessTypeId;
    }

    /**
     * Item order matters: the listener treats position 0 as the camera and position 1 as the
     * album.
     */
    public final void showPickerDialog() {
        ArrayAlertDialog arrayAlertDialog = new ArrayAlertDialog(this.host, Gravity.BOTTOM,
                new String[] {"拍照上传", "上传手机中的图片"});
        arrayAlertDialog.setOnItemClickListener(new PickerItemClickListener(this, arrayAlertDialog));
        arrayAlertDialog.show();
    }

    public final void handleActivityResult(final Activity host, int requestCode, int resultCode,
            Intent data) {
        // Any result other than OK is dropped, so a cancelled camera or album leaves no upload
        // screen and no message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA: {
                if (FileUtils2.isExternalStorageMounted()) { // 检测sd卡是否存在
                    try {
                        // A scaled bitmap is read from the path the camera was told to write to.
                        Bitmap bitmap = ImageUtil.loadScaledBitmap(imageUri.getPath(), 200);
                        String path =
                                Environment.getExternalStorageDirectory().getPath()
                                        + "/tastyfood/temp/cache/";
                        // The temp_ prefix keeps the cache copy from sharing a name with the
                        // captured file.
                        String filename = "temp_" + imageName;
                        DebugLog.debug("QY", "path:" + path);
                        DebugLog.debug("QY", "filename:" + filename);

                        if (ImageUtil.saveToFile(bitmap, path, filename)) {
                            PhotoAlbumHelper.copyFile(path + filename, imageUri.getPath());
                            // Flag 303 stops once the image is saved and copied, without opening
                            // the upload screen.
                            if(flag==303) {
                                return;
                            }
                            launchActivity(host, UploadPictureActivity.class);
                        } else {
                            FileUtils2.showShortText(host, "拍照异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FileUtils2.showShortText(host, "拍照异常");
                    }
                } else {
                    FileUtils2.showShortText(host, "未找到存储卡，无法存储照片！");
                }
                break;
            }
            case REQUEST_ALBUM:
                // Same rule as the camera branch: flag 303 never opens the upload screen.
                if(flag==303) {
                    return;
                }
                launchActivity(host, UploadPictureActivity.class);
                break;
            case REQUEST_UPLOAD:
                // Only flags 301 and 304 close the host after a successful upload; other flags
                // leave it open.
                if(flag==301||flag==304) {
                    host.setResult(Activity.RESULT_OK);
                    host.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the target with REQUEST_UPLOAD, so its result returns to the third case of
     * handleActivityResult.
     */
    private void launchActivity(Activity activity, Class<?> clazz) {
        final Intent intent = new Intent(activity, clazz);
        intent.putExtra("flag", flag);
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("businessTypeId", businessTypeId);
        // The recommend extra is set only for these three host types; other hosts send no
        // recommend extra.
        if (host instanceof RecommendDetailActivity
                || host instanceof RecommendPictureListActivity||host instanceof AlbumDetailActivity) {
            intent.putExtra("recommend", true);
        }
        intent.putExtra("recommendTypeBean", recommendType);
        activity.startActivityForResult(intent, REQUEST_UPLOAD);
    }

    /**
     * Runs the same steps as the camera branch of handleActivityResult: load, save to the cache
     * folder, copy, then open the upload screen unless flag is 303.
     */
    private void handleCameraResult(Activity host) {
        if (FileUtils2.isExternalStorageMounted()) { // 检测sd卡是否存在
            try {
                Bitmap bitmap = ImageUtil.loadScaledBitmap(imageUri.getPath(), 200);
                String path =
                        Environment.getExternalStorageDirectory().getPath()
                                + "/tastyfood/temp/cache/";
                String filename = "temp_" + imageName;
                DebugLog.debug("QY", "path:" + path);
                DebugLog.debug("QY", "filename:" + filename);

                if (ImageUtil.saveToFile(bitmap, path, filename)) {
                    PhotoAlbumHelper.copyFile(path + filename, imageUri.getPath());
                    if(flag!=303) {
                        launchActivity(host, UploadPictureActivity.class);
                    }
                } else {
                    FileUtils2.showShortText(host, "拍照异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils2.showShortText(host, "拍照异常");
            }
        } else {
            FileUtils2.showShortText(host, "未找到存储卡，无法存储照片！");
        }
    }

}
