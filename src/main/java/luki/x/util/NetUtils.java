/*
 * Turns a URL and parameters into get or post calls on one shared INetEngine held by the single
 * enum instance. Each request returns an empty string for a null or empty URL. GET builds a query
 * string and URL-encodes the whole URL, while other methods collect pairs into a HashMap for post.
 */
package luki.x.util;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import luki.x.base.INetEngine;
import luki.x.base.XLog;
import luki.x.net.XNetEngine;

/**
 * URL链接请求工具类
 */
public enum NetUtils {
	INTANCE;
	
	private final String UTF_8 = "utf-8";
	private final String GBK = "GBK";
	private final String CHARSET = UTF_8;
	private final String TAG = NetUtils.class.getSimpleName();
	private final String FORMAT_URL = "url=%s \n method=%s";
	private final String FORMAT = "key=%s, value=%s";
	private INetEngine mDefaultNetEngine = new XNetEngine();
	
	public enum Method {
		GET,POST
	}
	
	/**
	 * 请求URL；非GET方式时，URL中的参数被拆分后以POST方式提交
	 */
	public String requestFromGet(String url, Method method)
			throws Exception {
		String data = "";
		if(isEmpty(url)){
			XLog.v(TAG,"url -> null");
			return data;
		}
		XLog.v(TAG,FORMAT_URL,url,method);
		if(method == Method.GET){
			// The whole URL, scheme and query included, is encoded with UTF-8.
			url = URLEncoder.encode(url, CHARSET);
			data = get(url);
		}else{
			XLog.v(TAG,url);
			Map<String,String> params = new HashMap<String, String>();
			String[] urls = url.split("[?]");
			if(urls.length > 1){
				String p = urls[1];
				if(!isEmpty(p)){
					String[] p1 = p.split("[&]");
					for(int i=0; i<p1.length; i++){
						String[] temp = p1[i].split("[=]");
						if(temp.length > 1){
							params.put(temp[0], temp[1]);
						}else{
							params.put(temp[0], "");
						}
					}
				}
			}
			data = post(urls[0], params);
		}
		return data;
	}

	/**
	 * String... args: key, value, key1, value1...
	 */
	public String requestFromPost(String url, Method method, String... args) throws Exception{
		String result = "";
		if(isEmpty(url)){
			XLog.v(TAG,"url -> null");
			return result;
		}

		// An odd argument count returns an empty string without making any request.
		if(args != null && args.length%2 == 1){
			XLog.v(TAG,"args.length % 2 == 1");
			return result;
		}

		XLog.v(TAG,FORMAT_URL,url,method);
		if(method != Method.GET){
			Map<String,String> map = new HashMap<String, String>();
			XLog.start(TAG);
			// i drops twice per pass, so pairs are read from the end: four args give
			// args[2]/args[3], then args[0]/args[1].
			for(int i = args.length; --i>=0; i-=1){
				XLog.v(TAG,FORMAT,args[i-1], args[i]);
				map.put(args[i-1], args[i]);
			}
			XLog.end(TAG);
			
			result = post(url, map);
		
		}else{
			if(!(args == null||args.length == 0)){
				url+=("?");
				for(int i = args.length; --i>=0; i-=1){
					url+=(args[i-1]+"="+args[i]);
					// The first pair is appended last, so "u" with k1,v1,k2,v2 becomes
					// "u?k2=v2&k1=v1".
					if(i>=2){
						url+=("&");
					}
				}
			}
			XLog.v(TAG,url);
			result = get(URLEncoder.encode(url, CHARSET));
		}
		return result;
	}

	/**
	 * map: key=value 参数
	 */
	public String requestFromPost(String url, Method method, Map<String,String> map) throws Exception{
		String result = "";
		if(isEmpty(url)){
			XLog.v(TAG,"url -> null");
			return result;
		}

		if(map == null){
			XLog.v(TAG,"map -> null");
			return result;
		}

		XLog.v(TAG,FORMAT_URL,url,method);
		if(method == Method.GET){
			if(!url.contains("?")){
				url+=("?");
			}
			for(String key : map.keySet()){
				url+=(key+"="+map.get(key)+"&");
			}
			// Strips the trailing '&'; with an empty map the URL is left ending in '?'.
			if(map.size() > 0){
				url = url.substring(0, url.length()-1);
			}
			XLog.v(TAG,url);
			result = get(URLEncoder.encode(url, CHARSET));
			
		}else{
			result = post(url, map);
		}
		return result;
	}
	
	/**
	 * 通过Get方式获取HTTP服务器数据
	 */
	public String get(String url) throws Exception {
		return mDefaultNetEngine.get(url);
	}
	
	/**
	 * Please encode the value!
	 */
	public String post(String serviceUrl, Map<String, String> params) throws Exception{
		return mDefaultNetEngine.post(serviceUrl, params);
	}
	
	private boolean isEmpty(CharSequence cs){
		return cs == null || cs.toString().equals("");
	}
	
	/**
	 * Replaces the engine for every later call through this shared instance.
	 */
	public void setNetEngine(INetEngine engine){
		this.mDefaultNetEngine = engine;
	}
}
