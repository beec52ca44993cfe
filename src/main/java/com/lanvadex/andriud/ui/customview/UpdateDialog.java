/*
 * Modal dialog that downloads an update APK and shows progress both in itself and in an ongoing
 * notification. getUpdateDialog is the only way to build one. It takes the file name from the URL
 * and wires a DownloadHelper to report progress back to this dialog. For a forced update it also
 * hides the buttons and blocks cancelling. show() starts the download and registers an
 * ApkInstallReceiver, and dismiss() unregisters it, so dismiss should only follow show. Once the
 * file is complete and matches the expected MD5, the notification becomes a tap-to-install link.
 */
package com.lanvadex.andriud.ui.customview;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvadex.android.tastyfood.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import unnamed.ApkInstallReceiver;
import unnamed.AppConfig2;
import unnamed.DownloadHelper;
import unnamed.DownloadProgressListener;

public class UpdateDialog extends CustomAlertDialog implements DownloadProgressListener, View.OnClickListener {

	private ProgressBar vProgressBar;
	private TextView vProgressText, vProgressMaxText;
	private View vBtnCancel, vBtnParent, vBtnDivider, vBtnBack;
	private DownloadHelper helper;
	public String filePath, fileName, md5Code;
	/**
	 * Last percent reported. Starting at -1 makes the first callback post a notification, even at
	 * 0%.
	 */
	private int mCurrentPercent = -1;// 上次更新时百分比
	private BroadcastReceiver receiver = new ApkInstallReceiver(this);

	private UpdateDialog(Context context) {
		super(context, R.style.my_dialog, Gravity.CENTER);
		init(context);
	}

	public static UpdateDialog getUpdateDialog(Context context, boolean forceUpdate, String url, String md5Code) {
		UpdateDialog dialog = new UpdateDialog(context);

		File downloadFileLocation = AppConfig2.getDownloadDir(context);
		// The file name is everything after the last slash, so ".../files/app-v2.apk" gives
		// "app-v2.apk".
		dialog.fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
		dialog.filePath = downloadFileLocation.getAbsolutePath();
		dialog.helper = new DownloadHelper(context, url, dialog.filePath, dialog.fileName);
		dialog.md5Code = md5Code;
		dialog.helper.setProgressListener(dialog);
		// A forced update hides the button row and its divider and ignores back and outside taps.
		if (forceUpdate) {
			dialog.vBtnParent.setVisibility(View.GONE);
			dialog.vBtnDivider.setVisibility(View.GONE);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}
		return dialog;
	}

	private void init(Context context) {

		customView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
		vProgressBar = (ProgressBar) customView.findViewById(R.id.download_progress);
		vProgressText = (TextView) customView.findViewById(R.id.dialog_percent);
		vProgressMaxText = (TextView) customView.findViewById(R.id.dialog_progress_max);
		vBtnDivider = customView.findViewById(R.id.view_du);
		vBtnBack = customView.findViewById(R.id.dialog_btn_back);
		vBtnCancel = customView.findViewById(R.id.dialog_btn_cancel);
		vBtnParent = (View) vBtnCancel.getParent();

		vBtnBack.setOnClickListener(this);
		vBtnCancel.setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
		helper.start();
		// Paired with the unregister call in dismiss.
		getContext().registerReceiver(receiver, new IntentFilter("luki.broadcast.downloadfile.helper.finish"));
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// unregisterReceiver throws IllegalArgumentException if the receiver is not registered, as
		// when dismiss runs without an earlier show.
		getContext().unregisterReceiver(receiver);
	}

	@Override
	public void onDownloadProgressUpgrade(long fileLocation, long totalSize) {
		// Bytes so far divided by the total: 5,242,880 of 10,485,760 gives 50% and "5.0M / 10.0M".
		float progress = fileLocation * 1.0f / totalSize;
		int percent = (int) (progress * 100);
		vProgressBar.setProgress(percent);
		vProgressText.setText(percent + "%");
		vProgressMaxText.setText(String.format("%.1fM / %.1fM", fileLocation * 1.0f / 1024 / 1024, totalSize * 1.0f
				/ 1024 / 1024));
		// A notification is posted only when the whole percent rises, so many small chunks within
		// one percent cause a single update.
		if ((percent - mCurrentPercent) > 0) {
			showNotification(getContext(), fileLocation, totalSize);
		}
		mCurrentPercent = percent;
		// Completion is marked only by exact equality of the byte counts.
		if (fileLocation == totalSize) {
			Toast.makeText(getContext(), "下载完成", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Back only closes the dialog; the helper is not stopped and the notification stays.
		case R.id.dialog_btn_back:
			dismiss();
			break;
		case R.id.dialog_btn_cancel:
			// Cancel also stops the download and removes the progress notification by its fixed
			// id.
			dismiss();
			helper.stop();
			((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE))
					.cancel(R.string.app_name);
			break;
		}
	}

	private void showNotification(Context context, long fileLocation, long totalSize) {
		float current = fileLocation * 1.0f;
		float total = totalSize * 1.0f;
		float progress = (current / total) * 100;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A new notification is built on each call. Posting it under the fixed id
		// R.string.app_name replaces the previous one.
		Notification notification = new Notification(R.drawable.ic_launcher, "美食汇更新", System.currentTimeMillis());
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
		// 设置进度
		remoteViews.setProgressBar(R.id.download_progress, 100, (int) progress, false);
		remoteViews.setTextViewText(R.id.notice_progress_percent, (int) progress + "%");
		remoteViews.setTextViewText(R.id.notice_progress_max,
				String.format("%.1fM / %.1fM", fileLocation * 1.0f / 1024 / 1024, totalSize * 1.0f / 1024 / 1024));
		notification.contentView = remoteViews;
		// FLAG_NO_CLEAR keeps the notification from being swiped away.
		notification.flags = Notification.FLAG_NO_CLEAR;

		File file = new File(filePath, fileName);
		// progress equals exactly 100 only when the byte counts are equal. The install intent is
		// attached only then, and only if the file passes matchesMd5.
		if (progress == 100 && matchesMd5(file, md5Code)) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			notification.contentIntent = PendingIntent.getActivity(getContext(), 0, i, 0);
			remoteViews.setTextViewText(R.id.notice_info, "美食汇更新已完成请点击安装");
		}
		notificationManager.notify(R.string.app_name, notification);
	}

	/**
	 * A null or blank expected hash skips the check and returns true. Otherwise the file is read
	 * in 8 KB blocks and hashed to lowercase hex, then compared ignoring case and surrounding
	 * spaces. Any exception, such as a missing file, returns false.
	 */
	private static boolean matchesMd5(File file, String expected) {
		if (expected == null || expected.trim().length() == 0)
			return true;
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				digest.update(buffer, 0, read);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest())
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString().equalsIgnoreCase(expected.trim());
		} catch (Exception e) {
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
