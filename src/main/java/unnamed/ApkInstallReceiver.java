/*
 * When its broadcast arrives, checks the downloaded package file named by the update dialog
 * against the dialog's expected MD5. On a mismatch it shows an error toast and deletes the file;
 * on a match it opens the file in the system package installer.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.customview.UpdateDialog;

import java.io.File;

/**
 * 安装应用接受器
 */
public final class ApkInstallReceiver  extends BroadcastReceiver {

    final UpdateDialog dialog;

    /**
     * 安装应用接受器
     */
    public ApkInstallReceiver(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // 获取下载apk存放路径
        File file = new File(dialog.filePath,dialog.fileName);
        String md5 = FileHashUtil.fileMd5(file.getAbsolutePath());
        if (!Util.NUllToString(dialog.md5Code).equals(md5)) {
            // 校验不正确删除暂存文件
            UiUtils.showToast(context, "安装包校验有误，请重新下载！");
            file.delete();
        } else {

            Intent intents = new Intent(Intent.ACTION_VIEW);
            // Required because the context given to a receiver is not an Activity, and starting an
            // activity from such a context needs a new task.
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 设置跳转
            intents.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intents);
        }
    }


}
