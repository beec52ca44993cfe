/*
 * Base for background HTTP tasks: a subclass supplies getCmd, sets cls and param, then calls
 * requestData. That call turns param's @JSONParam fields into JSON, DES-encrypts and
 * Base64-encodes it into an envelope, and sends "cmd" and the envelope as URL query parameters
 * through one shared HttpClient. The request is kept in a field so BaseDispose can abort it, and
 * the response comes back unread for the subclass to decode with entityToString.
 */
package com.food.httpsdk.base;

import android.content.Context;
import android.util.Log;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.DESUtil;

import it.sauronsoftware.base64.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import logic.util.AppConfig;
import logic.util.logutil.LogUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AsyncTaskBase;
import unnamed.ServerConfig;
import unnamed.UserSession;

/**
 * HTTP请求Task基类
 * 
 * 
 *
 * @param <T> 入参类型,每个子类的类型可能不同（但需要与cls对应）  
 * @param <V> 返回类型
 */
public abstract class XTaskBase<T,V> extends AsyncTaskBase<T, Void, V>{
	
	//超时时长
	private static final int DEFAULT_SOCKET_TIMEOUT = 10000;
	//最大连接同时请求数
	private static final int DEFAULT_MAX_CONNECTIONS = 10;
	//最大HOST连接数
	private static final int DEFAULT_HOST_CONNECTIONS = 10000;
	private static final String CHARSET = "UTF-8";

	/**
	 * Shared by every task of every subclass; getHttpClient creates it lazily, once, under the
	 * class lock.
	 */
	private static HttpClient mHttpClient = null;
	private static HttpParams mHttpParams = new BasicHttpParams();
	/**
	 * Query parameters for one request, filled by encodeValue with "cmd" and "value".
	 */
	private HashMap<String,String> parameter_map = new HashMap<String, String>();
	
	//入参对应的类，用于生成JSON参数
	protected Class<?> cls;
	
	/**
	 * Set to the concrete subclass's simple name, so logs and error messages name the real task.
	 */
	protected String TAG ;
	
	protected Context context;
	
	/**
	 * Kept so BaseDispose can abort an in-flight request; requestData sets only the field for the
	 * method it uses.
	 */
	protected HttpGet getMethod;
	protected HttpPost postMethod;
	
	/**
	 * Read by reflection in jsonParams; a field whose get() throws on it is logged and left out of
	 * the JSON.
	 */
	protected T param;
	
	public XTaskBase(Context context){
		this.context = context;
		TAG =getClass().getSimpleName();
	}
	
	//获取子类的cmd指令
	protected abstract String getCmd();
	
	//调用这将cls转换为json字符串的key值
	protected String jsonParams() throws JSONException {
		JSONObject obj = new JSONObject();
		Field[] fs = cls.getDeclaredFields();
		for(Field f : fs){
			f.setAccessible(true);
			JSONParam jp = f.getAnnotation(JSONParam.class);
			if(jp != null){
				Object value = null;
				boolean isError = false;
				try {
					value = f.get(param);
					// Empty strings and values equal to Integer -1 are skipped before put, so they
					// never reach the JSON and also bypass the required check below; for example,
					// a field age = -1 yields no "age" key.
					if(value instanceof String && value.equals("")){
						continue;//此处主要是为了如果json中的value（value类型为string）为空的话将不会拼到json中
					}
					if(value != null && value.equals(-1)){//此处主要是为了如果json中的value（value类型为int）没有填值的话将不会拼到json中
						continue;
					}
					obj.put(f.getName(), value);
				} catch (Exception e) {
					isError = true;
					Log.e(TAG, "field :"+f.toString()+" get() occur error!"+e.toString());
				}
				// A null value throws only if get() succeeded and the field is required, either
				// always (necessity) or for the current command (necessities contains getCmd()).
				if(!isError && value == null && (jp.necessity() || hasNecessity(jp))){
					throw new IllegalArgumentException("Error in "+TAG+" with field :"+f.toString()+"'s value not be null!");
				}
			}
		}
		return obj.toString();
	}
	
	/**
	 * 判断当前带有@JSONParam注解符的属性为必须属性
	 */
	private boolean hasNecessity(JSONParam jp){
		// Compares each listed command with getCmd(); an empty array gives false.
		String[] str = jp.necessities();
		boolean result = false;
		if(str.length != 0){//如果存在值
			//循环str中的值，判断str中可以存放的值是否等于当前的cmd值
			for(String s:str){
				if(s.equals(getCmd())){
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	private void encodeValue() throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException,
			IllegalBlockSizeException, BadPaddingException,
			UnsupportedEncodingException, JSONException {
		String cmd = getCmd();
		String value = jsonParams();
		LogUtil.i(TAG, "cmd -> "+cmd+" value -> "+value);
		JSONObject js = new JSONObject();
		parameter_map.put("cmd", cmd);
		// Classes marked @PublicCMD encrypt with a fixed key and send no custId; all others use
		// UserSession's key and add its custId.
		if(cls.getAnnotation(PublicCMD.class) != null){
			js.put("data", Base64.encode(DESUtil.encrypt(value,"YOUR_KEY")));
		}else{
			js.put("custId", UserSession.getCustId());
			js.put("data", Base64.encode(DESUtil.encrypt(value,UserSession.getKey())));
		}
		
		// Resulting envelope: {"custId":…,"data":"<Base64
		// ciphertext>","osType":1,"version":…,"channel":…}, serialized into the "value" parameter.
		js.put("osType", 1);
		js.put("version", AppConfig.getVersionName());
		js.put("channel",AppConfig.getChannel());
		parameter_map.put("value", js.toString());
	}
	
	public enum Method{
		POST, GET 
	}
	
	protected HttpResponse requestData(Method method, File file , String str) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException, UnsupportedEncodingException, JSONException,
			ClientProtocolException, IOException {
		//加密参数
		encodeValue();
		// The base URL comes from the ServerConfig system property when it is set, otherwise the
		// built-in default.
		StringBuffer sb = new StringBuffer(System.getProperty(ServerConfig.SERVER_URL_PROPERTY,
				"http://server.example/HbServer/http/Server.do") + "?");
		Iterator<Map.Entry<String, String>>itr = parameter_map.entrySet().iterator();
		// Values are URL-encoded as UTF-8 but keys are not; HashMap order decides which pair comes
		// first, and "&" goes only between pairs, e.g. ?cmd=X&value=%7B….
		while (itr.hasNext()) {
			Map.Entry<String, String> param = itr.next();
			sb.append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue().toString(), "UTF-8"));
			if(itr.hasNext()){
				sb.append("&");
			}
		}
		HttpResponse response;
		// Any method other than GET, null included, takes the POST branch.
		if(method == Method.GET){
			getMethod = new HttpGet(URI.create(sb.toString()));
			response = getHttpClient().execute(getMethod);
		}else{
			postMethod = new HttpPost(URI.create(sb.toString()));
			// A file body wins over str; a null or empty str sends a POST with no body, with the
			// parameters still in the URL.
			if(file != null){
				FileEntity reqEntity = new FileEntity(file,"binary/octet-stream");
				postMethod.setEntity(reqEntity);
			}else if(str != null && !str.equals("")){
				// Converted to bytes first so the entity length is the byte count, not the char
				// count.
				byte[] data = str.getBytes("UTF-8");
				InputStream ip = new ByteArrayInputStream(data);
				InputStreamEntity reqEntity = new InputStreamEntity(ip, data.length);
				postMethod.setEntity(reqEntity);
			}
			response = getHttpClient().execute(postMethod);
		}
			
		return response;
	}
	 
	//获取HttpClient
	@SuppressWarnings("deprecation")
	protected HttpClient getHttpClient() {
        // The class lock makes the lazy setup run once even under concurrent calls; tasks then
        // share the ThreadSafeClientConnManager pool.
        synchronized (XTaskBase.class) {
        if (null == mHttpClient) {
            // 设置连接超时时间
            ConnManagerParams.setTimeout(mHttpParams, 1000);
            HttpConnectionParams.setConnectionTimeout(mHttpParams, 10000);
            HttpConnectionParams.setSoTimeout(mHttpParams, 10000);
            // 设置连接数
            ConnPerRouteBean connPerRoute = new ConnPerRouteBean(10000);
            ConnManagerParams.setMaxConnectionsPerRoute(mHttpParams, connPerRoute);
            ConnManagerParams.setMaxTotalConnections(mHttpParams, 10);
            HttpProtocolParams.setUseExpectContinue(mHttpParams, true);
            HttpConnectionParams.setStaleCheckingEnabled(mHttpParams, false);
            HttpProtocolParams.setVersion(mHttpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(mHttpParams, CHARSET);
            HttpConnectionParams.setTcpNoDelay(mHttpParams, true);
            
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                            .getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory
                            .getSocketFactory(), 443));

            ClientConnectionManager manager = new ThreadSafeClientConnManager(mHttpParams, schemeRegistry);
            
            mHttpClient = new DefaultHttpClient(manager, mHttpParams);
        } 
        return mHttpClient;
        }
    }

	protected String entityToString(HttpEntity entity) throws IOException{
		// Reads the whole entity and decodes it as UTF-8, whatever charset the response declares.
		return new String(EntityUtils.toByteArray(entity),CHARSET);
	}
	
	/**
	 * Call only after the last request: it sets parameter_map to null, and encodeValue writes to
	 * that map.
	 */
	protected void  BaseDispose(){
		if(getMethod != null){
			getMethod.abort();
			getMethod = null;
		}
		if(postMethod != null){
			postMethod.abort();
			postMethod = null;
		}
		
		if(parameter_map!=null){
			parameter_map.clear();
			parameter_map = null;
		}
		
		context = null;
	}
	
}
