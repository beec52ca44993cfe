/*
 * Performs blocking HTTP GET and form-encoded POST requests over HttpURLConnection and returns the
 * response body as a UTF-8 string. Both methods go through open, which applies the connect and
 * read timeouts and the shared headers from TaskParams.requestHeaders. Both then go through read,
 * which rejects any status other than 200 and disconnects on every path.
 */
package luki.x.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

import luki.x.base.INetEngine;
import luki.x.task.TaskParams;

import org.apache.http.Header;

/**
 * 默认网络请求引擎（HttpURLConnection）
 */
public class XNetEngine implements INetEngine {

	private static final String CHARSET = "utf-8";
	/**
	 * 15 * 1000 = 15000 ms, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 15 * 1000;

	/**
	 * NetUtils把整个地址编码后传入，这里先解码一次
	 */
	@Override
	public String get(String url) throws Exception {
		// Only get decodes its url; post hands its url to open unchanged.
		HttpURLConnection conn = open(URLDecoder.decode(url, CHARSET));
		conn.setRequestMethod("GET");
		return read(conn);
	}

	@Override
	public String post(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append("&");
				}
				// Keys and values are appended as given, without URL encoding, in the map's
				// iteration order; {a=1, b=2} gives a body such as a=1&b=2.
				body.append(entry.getKey()).append("=").append(entry.getValue());
			}
		}
		HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// The body has to be written before read, because getResponseCode is what sends the
		// request and waits for the reply.
		OutputStream out = conn.getOutputStream();
		try {
			out.write(body.toString().getBytes(CHARSET));
		} finally {
			out.close();
		}
		return read(conn);
	}

	private HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		// Config.configTask设置的公共请求头
		Header[] headers = TaskParams.requestHeaders;
		if (headers != null) {
			for (Header header : headers) {
				conn.addRequestProperty(header.getName(), header.getValue());
			}
		}
		return conn;
	}

	private String read(HttpURLConnection conn) throws Exception {
		try {
			int code = conn.getResponseCode();
			// Any code other than 200 is thrown as a plain Exception carrying the code, including
			// other 2xx codes such as 204.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new Exception("Http response code is : " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			return new String(out.toByteArray(), CHARSET);
		} finally {
			// Runs after a success and after an exception alike, so the connection is released
			// either way.
			conn.disconnect();
		}
	}
}
