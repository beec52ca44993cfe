/*
 * Runs the photo-upload flow for a hosting Activity. clickUploadPicture offers camera or album,
 * and starts the camera with a fresh cache file as output or opens the album screen. The host must
 * forward its onActivityResult calls to the same instance, because imageUri and image_file_name
 * are set when the camera is launched and read later in saveImage. Camera results are rescaled
 * into a temp file and then, like album results, lead to the upload screen through go unless flag
 * is 303. An OK result from that screen finishes the host when flag is 301 or 304.
 */
package logic.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;
import com.lanvadex.android.tastyfood.PhotoAlbumActivity;
import com.lanvadex.android.tastyfood.RecommendDetailActivity;
import com.lanvadex.android.tastyfood.RecommendPictureListActivity;
import com.lanvadex.android.tastyfood.UploadPictureActivity;

import java.io.File;
import java.util.UUID;

import logic.bean.RecommendTypeBean;
import logic.util.logutil.LogUtil;

import unnamed.FileUtils2;
import unnamed.ImageUtil;
import unnamed.PhotoAlbumHelper;

public class PhotoUtils {

    /**
     * 拍照上传请求码
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * 从手机上传请求码
     */
    private static final int PHOTOALBUM_REQUEST_CODE = 2;
    /**
     * 图片上传窗口请求码
     */
    private static final int UPLOADPICTURE_REQUEST_CODE = 3;
    /**
     * Used to show the dialog and start the camera or album screen; go also checks its class to
     * decide the "recommend" extra.
     */
    private final Activity context;
    /**
     * Steers result handling: 303 never opens the upload screen, and 301 or 304 finish the host
     * once the upload screen returns OK.
     */
    private int flag;
    private long restaurantId;// 店铺id

    private String image_file_name;// 照片的名字
    private String storeName;// 店铺名字
    /**
     * Holds the output file of the last camera launch; saveImage reads its path, so the camera
     * result must reach this same instance.
     */
    private Uri imageUri;
    /**
     * Only the six-argument constructor sets this, so the five-argument one sends 0 as the
     * businessTypeId extra.
     */
    private int businessTypeId;

    private RecommendTypeBean bean;

    public PhotoUtils(Activity context, int flag, RecommendTypeBean bean,
                      long restaurantId, String storeName) {
        this.restaurantId = restaurantId;
        this.bean = bean;
        this.context = context;
        this.storeName = storeName;
        this.flag = flag;
    }

    public PhotoUtils(Activity context, int flag, RecommendTypeBean bean,
                      long restaurantId, String storeName, int businessTypeId) {
        this.restaurantId = restaurantId;
        this.bean = bean;
        this.context = context;
        this.storeName = storeName;
        this.flag = flag;
        this.businessTypeId = businessTypeId;
    }

    /**
     * 点击上传照片按钮
     */
    public void clickUploadPicture() {

        final ArrayAlertDialog dialog = new ArrayAlertDialog(context,
                Gravity.BOTTOM, new String[]{"拍照上传", "上传手机中的图片"});
        dialog.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:// 照相
                        if (FileUtils2.isExternalStorageMounted()) {
                            // A random UUID name gives each capture its own cache file, e.g.
                            // "<uuid>.jpg", which saveImage later prefixes with "temp_" for the
                            // scaled copy.
                            image_file_name = UUID.randomUUID().toString()
                                    + ".jpg";
                            imageUri = Uri.fromFile(new File(ImageUtil
                                    .getCachedFilePath(image_file_name)));
                            Intent takePictureIntent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // With EXTRA_OUTPUT the camera writes the full image to imageUri
                            // rather than returning it in the result Intent, which is why
                            // saveImage reads the file and ignores data.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    imageUri);
                            context.startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
                        } else {
                            FileUtils2.showToast(context, "请插入sd卡");
                        }
                        break;

                    case 1:// 从手机上传
                        context.startActivityForResult(new Intent(context,
                                PhotoAlbumActivity.class), PHOTOALBUM_REQUEST_CODE);
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed for every position, including unexpected ones that start
                // nothing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 处理拍照、相册选择及图片上传窗口返回的结果
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results do nothing for any of the three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:// 拍照上传
                    saveImage(activity);
                    break;

                case PHOTOALBUM_REQUEST_CODE:// 从手机上传
                    // With flag 303 an album result is accepted but no upload screen follows.
                    if (flag != 303) {
                        go(activity, UploadPictureActivity.class);
                    }
                    break;

                case UPLOADPICTURE_REQUEST_CODE: // 图片上传窗口
                    // Any flag other than 301 or 304 leaves the host open after a successful
                    // upload.
                    switch (flag) {
                        case 301:
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            break;
                        case 304:
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            break;
                    }

                    break;
            }
        }

    }

    /**
     * @param c 转跳的Activity
     */
    private void go(Activity activity, Class c) {
        Intent intent = new Intent(activity, c);
        intent.putExtra("flag", flag);
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("businessTypeId", businessTypeId);
        // Only these three host types get the "recommend" extra; other hosts send it absent.
        if (context instanceof RecommendDetailActivity
                || context instanceof RecommendPictureListActivity || context instanceof AlbumDetailActivity) {
            intent.putExtra("recommend", true);
        }
        intent.putExtra("recommendTypeBean", bean);
        // Request code 3 routes the upload screen's result back into the
        // UPLOADPICTURE_REQUEST_CODE case of onActivityResult.
        activity.startActivityForResult(intent, UPLOADPICTURE_REQUEST_CODE);
    }

    /**
     * 保存照片
     *
     * @param activity
     */
    private void saveImage(Activity activity) {
        Bitmap image_after_scale_bitmap;
        if (FileUtils2.isExternalStorageMounted()) {
            try {
                // Any exception from loading, saving or copying falls to the catch below and shows
                // the same toast as a failed save.
                image_after_scale_bitmap = ImageUtil.loadScaledBitmap(
                        imageUri.getPath(), 200);

                // The scaled copy goes to e.g. <external
                // storage>/tastyfood/temp/cache/temp_<uuid>.jpg.
                String path = Environment.getExternalStorageDirectory()
                        .getPath() + "/tastyfood/temp/cache/";
                String filename = "temp_" + image_file_name;
                LogUtil.d("QY", "path:" + path);
                LogUtil.d("QY", "filename:" + filename);

                // If saving fails, no copy is made and the upload screen is not opened; only a
                // toast is shown.
                if (ImageUtil.saveToFile(image_after_scale_bitmap, path,
                        filename)) {
                    PhotoAlbumHelper.copyFile(path + filename,
                            imageUri.getPath());
                    if (flag != 303) {
                        go(activity, UploadPictureActivity.class);
                    }
                } else {
                    FileUtils2.showToast(activity, "拍照异常");
                }

            } catch (Exception e) {
                e.printStackTrace();
                FileUtils2.showToast(activity, "拍照异常");
            }
        } else {
            FileUtils2.showToast(activity, "未找到存储卡，无法存储照片！");
        }
    }

}
