/*
 * Acts on a choice in the picker dialog. Position 0 starts the camera, writing to a new cache
 * file; position 1 opens PhotoAlbumActivity. The dialog is then closed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.android.tastyfood.PhotoAlbumActivity;

import java.io.File;
import java.util.UUID;

final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final ArrayAlertDialog dialog;
    final ImagePicker host;

    PickerItemClickListener(ImagePicker albumHelper, ArrayAlertDialog dialog) {
        this.host = albumHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
        case 0:
            if (FileUtils2.isExternalStorageMounted()) { // 检测sd卡是否存在
                // A random UUID name gives each capture its own file, and ImagePicker later reads
                // it back through imageName and imageUri.
                host.imageName = UUID.randomUUID().toString() + ".jpg";
                host.imageUri =
                        Uri.fromFile(new File(ImageUtil.getCachedFilePath(host.imageName)));
                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, host.imageUri);
                // Code 1 must match REQUEST_CAMERA in ImagePicker for the result to be handled.
                host.host.startActivityForResult(cameraintent, 1);
            } else {
                FileUtils2.showShortText(host.host, "请插入sd卡");
            }
            break;
        case 1:
            host.host.startActivityForResult(new Intent(host.host, PhotoAlbumActivity.class),
                    2);
            break;
        default:
            break;
        }
        // The dialog closes for every position, including when no SD card was found.
        dialog.dismiss();
    }
}
