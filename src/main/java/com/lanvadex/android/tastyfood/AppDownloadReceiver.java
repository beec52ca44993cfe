/*
 * Handles app package downloads and installs. onReceive reacts to a DownloadManager completion by
 * matching its download id against the id stored under CacheKey.downLoad, reading the file
 * location from DownloadManager and passing it to installApk. installApk compares the file's hash
 * with the code stored under CacheKey.appCode before launching the system package installer. The
 * static helpers also start a background download task, open a URL in a viewer, derive local file
 * names and post a notification.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.food.httpsdk.util.Util;

import java.io.File;

import logic.bean.AppBean;

import logic.util.logutil.LogUtil;

import unnamed.ApkDownloadTask;
import unnamed.AppConfig2;
import unnamed.FileHashUtil;
import unnamed.ConfigStore;
import unnamed.CacheKey;
import unnamed.FileUtils2;

/**
 * 下载广播接收器
 */
public class AppDownloadReceiver extends BroadcastReceiver {

    /**
     * 在后台线程中下载安装包
     *
     * @param context
     * @param uri      下载地址
     * @param fileName 下载文件名
     */
    public static void downLoadApk(final Context context, String uri, String fileName, final Handler mHandler) {
        // The task runs on a new thread and receives the handler.
        new Thread(new ApkDownloadTask(uri, fileName, context, mHandler)).start();
    }

    public static void downLoadByWebView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Name is id-type-last URL segment; e.g. id 7, type 2 and a URL ending in /files/app.apk give
     * "7-2-app.apk". A URL with no slash is kept whole, since lastIndexOf returns -1 and +1 gives
     * 0.
     */
    public static String getLocalName(AppBean appBean) {

        return appBean.getId() + "-" + appBean.getType() + "-"
                + appBean.getUrl().substring(appBean.getUrl().lastIndexOf("/") + 1);
    }

    /**
     * Returns true only when the installer is started. It returns false when installing is not
     * allowed, when the file is missing or not a regular file, or when its hash differs from the
     * stored code, and in that last case the file is deleted.
     */
    public static boolean installApk(Context context, String localPath) {
        boolean result = true;
        if (AppConfig2.canInstall(context)) {
            String code = ConfigStore.getInstance(context).getValue(CacheKey.appCode);

            localPath = localPath.replace("file://", "");

            File file = new File(localPath);
            if (!file.exists() || !file.isFile()) {
                LogUtil.debug("shmily480", "安装文件不存在！");
                result = false;
            } else {
                String fileCode = FileHashUtil.fileMd5(localPath);
                LogUtil.debug("shmily480", "CODE:" + fileCode);

                if (!Util.NUllToString(code).equals(fileCode)) {
                    file.delete();
                    result = false;
                } else {

                    // The verified path is recorded under CacheKey.downLoad_app before the
                    // installer opens.
                    ConfigStore.getInstance(context).setValue(CacheKey.downLoad_app, localPath);

                    Intent intent = new Intent();
                    // NEW_TASK lets a context that is not an activity, such as the receiver's,
                    // start the installer.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    public static void showNotification(Context context, int notificationId,
                                        String title, String message) {

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent();
        // 由下面这个方法可以打开其他任意的界面
        intent.setClassName("com.android.mms",
                "com.android.mms.ui.ConversationList");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", message);
        intent.putExtra("title", title);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras with this title and message.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification n = new Notification(R.drawable.logo_gray,
                title, System.currentTimeMillis());
        n.defaults |= Notification.DEFAULT_ALL;
        // Assignment replaces any other flags; auto-cancel removes the notification once tapped.
        n.flags = Notification.FLAG_AUTO_CANCEL;
        n.setLatestEventInfo(context, title, message, pi);

        // Posting again with the same notificationId replaces the earlier notification.
        manager.notify(notificationId, n);

    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // View-downloads and notification-click actions are accepted but do nothing.
        if (action.equals(DownloadManager.ACTION_VIEW_DOWNLOADS)) {

        } else if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            /* 获取下载ID并自动安装 */
            long id = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            // Handled only if the stored id is non-blank, all digits and equal to the completed id
            // (the extra defaults to 0); the blank and digit checks come first so parseInt never
            // sees blank or non-digit text.
            if (FileUtils2.isBlank(ConfigStore
                    .getInstance(context).getValue(CacheKey.downLoad))
                    || !FileUtils2.isAllDigits(ConfigStore.getInstance(context).getValue(CacheKey.downLoad))
                    || Integer.parseInt(ConfigStore
                    .getInstance(context).getValue(CacheKey.downLoad)) != id) {
                return;
            }

            /* 根据下载ID查询下载状态及保存到本地的uri */
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            // Only the first row of the id-filtered query is read, and the cursor is closed
            // whether or not a row was found.
            Cursor c = downloadManager.query(query);
            String local_path = null;
            if (c != null && c.moveToFirst()) {
                local_path = c
                        .getString(c
                                .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                LogUtil.debug("shmily480", "local_path=" + local_path);
            }
            if (c != null) {
                c.close();
            }

            /* 未发现有本地下载文件，返回 */
            if (Util.isNotEmpty(local_path)) {
                installApk(context, local_path);
            }
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

        }
    }
}
