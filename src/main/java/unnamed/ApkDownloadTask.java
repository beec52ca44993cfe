/*
 * Downloads an installer file over HTTP to a local path on a background thread, and reports
 * progress and the outcome through a handler. Message what 1 carries bytes written and content
 * length as arguments, with object 0 while running or 1 when done. Message what 2 with object -1
 * marks a failure. The loop stops when the network or storage check fails, when the file
 * disappears or when the stream ends. Only a clean end of stream triggers installation.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.food.httpsdk.util.NetUtil;
import com.lanvadex.android.tastyfood.AppDownloadReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包并安装
 */
public final class ApkDownloadTask implements Runnable
{
	final Context context;
	final Handler handler;
	final String path;
	final String url;

	public ApkDownloadTask(String url, String path, Context paramContext, Handler paramHandler)
	{
		this.url = url;
		this.path = path;
		this.context = paramContext;
		this.handler = paramHandler;
	}

	@Override
	public final void run()
	{
		HttpURLConnection httpURLConnection = null;
		FileOutputStream fos = null;
		InputStream is = null;
		boolean ok = false;
		int total = 0;
		int write = 0;
		try {
			URL localURL = new URL(this.url);
			httpURLConnection = (HttpURLConnection)localURL.openConnection();
			System.getProperties().remove("proxySet");
			System.getProperties().remove("http.proxyHost");
			System.getProperties().remove("http.proxyPort");

			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setConnectTimeout(20000);
			httpURLConnection.setReadTimeout(30000);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			// A non-200 response is reported as a failure with zero progress, and nothing is
			// written to disk.
			if (HttpURLConnection.HTTP_OK != httpURLConnection.getResponseCode()){
				this.handler.sendMessage(this.handler.obtainMessage(2, 0, 0, Integer.valueOf(-1)));
				return;
			} 
			// getContentLength returns -1 when the server sends no length, so progress receivers
			// can get a negative total.
			total = httpURLConnection.getContentLength();
			File file = new File(this.path);
			if (file.exists())
				file.delete();
			file.createNewFile();
			fos = new FileOutputStream(file);
			is = httpURLConnection.getInputStream();
			byte[] buffer = new byte[1024];
			while (true){

				//判断是否网络是否开启
				if(!NetUtil.isNetworkConnected(this.context)
						||! AppConfig2.isStorageAvailable(this.context)){
					break;
				}

				int len = is.read(buffer);
				// read returns -1 only at end of stream, and this is the only path that sets ok
				// and leads to installation.
				if (len == -1){
					ok = true;
					break;
				}
				
				// The file is checked before each write, so deleting it elsewhere stops the
				// download, which is then reported as a failure.
				if (!file.exists())
					break;
				fos.write(buffer, 0, len);
				write += len;
				handler.sendMessage(handler.obtainMessage(1, write, total, Integer.valueOf(0)));
				Thread.yield();
			}

			if (ok)
			{
				handler.sendMessage(handler.obtainMessage(1, write, total, Integer.valueOf(1)));
				AppDownloadReceiver.installApk(this.context, this.path);
			} else {
				handler.sendMessage(handler.obtainMessage(2, write, total, Integer.valueOf(-1)));
			}

		} catch (Exception e) {
			this.handler.sendMessage(this.handler.obtainMessage(2, write, total, Integer.valueOf(-1)));
		}finally{
			if (fos != null){
				try {
					fos.flush();
					fos.close();
				} catch (Exception e) {
				}
			}
			if (is != null){
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (httpURLConnection != null)
				httpURLConnection.disconnect();
		}
	}
}
