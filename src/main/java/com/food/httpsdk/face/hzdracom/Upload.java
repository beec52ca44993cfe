/*
 * Sends a stream as the raw body of a POST to the upload address, with userId and fileName as
 * URL-encoded query parameters. On HTTP 200 it returns the trimmed response text. Any other status
 * or any Exception comes back as a string starting with error:, so callers tell the outcomes apart
 * only by that prefix.
 */
package com.food.httpsdk.face.hzdracom;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;

import unnamed.ServerConfig;

/**
 * 文件上传：把文件内容POST到文件服务器，返回文件地址
 * <p>地址为ServerConfig.UPLOAD_URL；设置了ServerConfig.SERVER_URL_PROPERTY时，为该服务器上的
 * /fileSystem/upload
 */
public class Upload {

	private static final String CHARSET = "UTF-8";
	private static final int TIMEOUT = 60 * 1000;

	/**
	 * @return 上传成功时为文件地址（http://...），否则为错误说明
	 */
	public static String uploadFileToFileServer(String userId, String fileName, InputStream data) {
		HttpURLConnection conn = null;
		try {
			String server = System.getProperty(ServerConfig.SERVER_URL_PROPERTY);
			String url = server == null ? ServerConfig.UPLOAD_URL
					: URI.create(server).resolve("/fileSystem/upload").toString();
			url += "?userId=" + URLEncoder.encode(userId, CHARSET) + "&fileName="
					+ URLEncoder.encode(fileName, CHARSET);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = null;
			try {
				out = conn.getOutputStream();
				copy(data, out);
			} finally {
				// Nested so that data is closed even when closing out throws.
				try {
					if (out != null) {
						out.close();
					}
				} finally {
					data.close();
				}
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				return "error: http " + code;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			try {
				copy(in, body);
			} finally {
				in.close();
			}
			return new String(body.toByteArray(), CHARSET).trim();
		} catch (Exception e) {
			return "error: " + e;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		// Copies until end of stream and closes neither stream; callers close both.
		byte[] buf = new byte[4096];
		int len;
		while ((len = in.read(buf)) != -1) {
			out.write(buf, 0, len);
		}
	}
}
