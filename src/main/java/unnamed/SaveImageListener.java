/*
 * Completion callback for saveNetworkImage: once ImageLoader finishes loading, it writes the
 * bitmap with ImageUtil.saveToFile, asks the media scanner to index the file and shows the saved
 * path. If writing fails, it shows a failure toast and skips the scan. The three fields hold the
 * target directory, the file name and the context used for toasts and the scan broadcast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 保存网络图片监听器
 */
final class SaveImageListener extends SimpleImageLoadingListener {
    final String dirPath;
    final String fileName;
    final Context context;

    SaveImageListener(String saveDirPath, String fileName, Context context) {
        this.dirPath = saveDirPath;
        this.fileName = fileName;
        this.context = context;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (!ImageUtil.saveToFile(loadedImage, dirPath, fileName)) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_LONG).show();
            return;
        }
        ImageUtil.scanMediaFile(dirPath + fileName, context);
        Toast.makeText(context, "保存成功,路径：" + dirPath + fileName,
                Toast.LENGTH_LONG).show();
    }
}
