/*
 * Builds one encrypted request per call and sends it to a single server endpoint. A subclass
 * supplies the command through its own class name and the request fields through fields marked
 * with JSONParam. sendDate calls encodeValue, which uses getCmd and jsonParams to fill
 * parameter_map with a "cmd" entry and a "value" entry. Those entries are appended as a query
 * string to the server URL, and the request is run as GET or POST on one static HttpClient that
 * getHttpClient creates on first use. The entityTo* helpers read the response body, and dispose
 * aborts the request and clears the instance's state.
 */
package com.food.httpsdk.base;

import android.content.Context;
import android.util.Log;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.DESUtil;
import com.food.httpsdk.util.MD5;
import com.food.httpsdk.util.Util;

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

import logic.bean.OsType;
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
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shared.local.data.CONS;

import unnamed.ServerConfig;
import unnamed.UserSession;

/**
 * 封装http方法,使之调用更加灵活
 */
public class AbstractHttpBase extends Thread implements CONS {


    /**
     * Chosen by the caller of sendDate; only POST can carry a file or string body, and the query
     * parameters are the same for both.
     */
    public enum Method{
        POST,GET
    }

    /**
     * Message of the IllegalArgumentException that encodeValue throws when a class without
     * PublicCMD is sent while UserSession reports no login.
     */
    public static final String PLEASE_LOGIN_FIRST = "请先登录";
    protected Context context;
    /** 日志打印标签 **/
    protected final String TAG;
    /** 用来存放最终传到服务器的键值对 **/
    private HashMap<String, String> parameter_map = new HashMap<String, String>();
    /** 字符类型 **/
    private static final String charSet = "UTF-8";
    /** 反射网络请求对象所使用 **/
    private Class<?> cls;
    /** http get请求 **/
    protected HttpGet getMethod;
    /** http post请求 **/
    protected HttpPost postMethod;
    /** httpclient **/
    private static HttpClient httpClient;
    /** apache httpclient **/
    private static HttpParams httpParams = new BasicHttpParams();
    /**
     * Passed as the total-connection cap when getHttpClient first builds the shared client;
     * changing it later has no effect on a client that already exists.
     */
    private static final int DEFAULT_MAX_CONNECTIONS = 10;
    /**
     * Used as the per-route connection maximum in ConnPerRouteBean, not as a timeout.
     */
    private static final int DEFAULT_HOST_CONNECTIONS = 15*1000;
    /**
     * Used for both the connect timeout and the socket read timeout, in milliseconds.
     */
    private static final int DEFAULT_SOCKET_TIMEOUT = 15*1000;

    /**
     * cls is the runtime subclass, so getCmd, jsonParams and the PublicCMD lookup all see the
     * subclass's name, fields and annotations, and TAG is its simple name.
     */
    public AbstractHttpBase(Context context) {
        this.context = context;
        this.cls = this.getClass();
        this.TAG = cls.getSimpleName();
    }

    /**
     * 根据类名映射出cmd值：去掉"Action"后缀并将首字母转为小写
     *
     * @return
     */
    protected String getCmd() {
        // Example: "LoginAction" becomes "Login", then adding 32 to 'L' gives 'l', so the result
        // is "login". Every occurrence of "Action" is removed, not only a trailing one, and a name
        // that becomes empty makes chars[0] throw.
        String cmd = cls.getSimpleName().replace("Action", "");
        char[] chars = cmd.toCharArray();
        chars[0] += 32;
        cmd = String.valueOf(chars);
        return cmd;
    }

    /**
     * 子类构造JSON时，采用注解的方式去构造。注解一般放置于子类声明的域中。
     *
     * @return
     * @throws org.json.JSONException
     */
    protected String jsonParams() throws JSONException {

        // One key per annotated field, named by the Java field name, so renaming a field changes
        // the wire format.
        JSONObject js = new JSONObject();

		/* 获取所有声明的域 */
        Field[] fields = cls.getDeclaredFields();

        // getDeclaredFields returns only fields declared on the subclass itself; inherited fields
        // are never serialized.
        for (Field f : fields) {

            /* 设置对私有域可访问 */
            f.setAccessible(true);
			/* 获取该域上的注解对象 */
            JSONParam jsonParam = f.getAnnotation(JSONParam.class);

            /* 注解对象不为空，进行序列化操作 */
            if (jsonParam != null) {

                Object value = null;
                boolean throwEx = false;

                try {

					/* 获取带有JSONParam注解的域值 */
                    value = f.get(this);

                    // null, "" and any Number whose double value is -1 all count as absent and are
                    // left out of the JSON. -1 therefore marks an unset numeric field, while an
                    // untouched primitive keeps its default 0 and is sent.
                    if (null == value || value instanceof String
                            && ((String) value).equals("")
                            ||
                            (value instanceof Number && ((Number)value).doubleValue()==-1) ) {
                        // Leaving value null here is what lets the required-field check below
                        // fire.
                        value = null;
                        /* 判断是数组的情况 */
                    } else if (value.getClass().isArray()) {

						/* 只有对象数组转换成JSONArray，基本类型数组不处理 */
                        if (value instanceof Object[]) {
                            // Primitive arrays such as int[] fail the Object[] test, so they are
                            // neither put into the JSON nor treated as absent.
                            Object[] objects = (Object[]) value;
                            JSONArray array = new JSONArray();
                            for (Object o : objects) {
                                array.put(o);
                            }

                            js.put(f.getName(), array);
                        }

                    } else {

                        // Any other value, including nested objects, is passed to JSONObject.put
                        // as is.
                        js.put(f.getName(), value);
                    }

                } catch (Exception e) {

                    // A reflection failure sets throwEx, which skips the required check, so the
                    // field is only logged and left out.
                    throwEx = true;
                    Log.e(TAG, "field :" + f.toString() + " get() occur error!"
                            + e.toString());
                }

				/* 验证该字段是否允许为空，不允许为空则抛出异常 */
                if (!throwEx && null == value && (jsonParam.necessity() || hasNecessity(jsonParam)) ) {

                    // Reached when an absent field is required, either for every command through
                    // necessity() or for the current command through necessities().
                    throw new IllegalArgumentException("Error in " + TAG + " with field :" + f.toString() + "'s value can't be null!");
                }
            }

        }

        return js.toString();
    }

    /**
     * Example: necessities {"login"} on a class named LoginAction makes the field required for
     * that command only, because getCmd returns "login". An empty list means no per-command
     * requirement.
     */
    private boolean hasNecessity(JSONParam jsonParam) {
        String[] necessities = jsonParam.necessities();
        if (necessities.length == 0){
            return false;
        }else{
            for (String necessity : necessities){
                if (necessity.equals(getCmd())){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 请求参数加密
     *
     * @throws java.security.InvalidKeyException
     * @throws java.security.NoSuchAlgorithmException
     * @throws javax.crypto.NoSuchPaddingException
     * @throws javax.crypto.IllegalBlockSizeException
     * @throws javax.crypto.BadPaddingException
     * @throws java.io.UnsupportedEncodingException
     */
    private void encodeValue() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException, JSONException {
        // The plain JSON of the fields is encrypted into "data" and wrapped in an envelope with
        // client details and a digest.
        String cmd = getCmd();
        String value = jsonParams();
        // The same timestamp is written into the envelope and into the hashcode input, so the two
        // must stay in step.
        long timestamp = System.currentTimeMillis();
        LogUtil.i(TAG, "cmd -> " + cmd + " value -> " + value);
        JSONObject js = new JSONObject();

        // "cmd" is stored before the login check below, so a failed login still leaves this entry
        // in the map.
        parameter_map.put("cmd", cmd);

        // osType
        js.put("osType", OsType.android.getValue());
        // version
        js.put("version", AppConfig.getVersionName());
        // versionCode
        js.put("versionCode", AppConfig.getVersionCode());
        // channel
        js.put("channel", AppConfig.getChannel());
        // 发送当前毫秒值
        js.put("timestamp", timestamp);

        // 获取注解类
        PublicCMD annotation = this.cls.getAnnotation(PublicCMD.class);

        // PublicCMD selects the fixed key and skips the login check. custId is still taken from
        // UserSession, whatever it holds.
        if (annotation != null) {// 公共接口，使用固定密钥加密
            js.put("custId", UserSession.getCustId());
            // data is the Base64 text of the DES-encrypted JSON, and that exact text is also
            // hashed below.
            String data = Base64.encode(DESUtil.encrypt(Util.NUllToString(value), "DES_KEY_PLACEHOLDER"));
            js.put("data", data);
            /**
             * MD5值：osType、version、versionCode、channel、timestamp、data、盐值
             */
            js.put("hashcode", MD5.md5(String.valueOf(OsType.android.getValue()) + AppConfig.getVersionName()
                    + (AppConfig.getVersionCode() > 0 ? String.valueOf(AppConfig.getVersionCode()) : "")
                    + AppConfig.getChannel() + String.valueOf(timestamp)
                    + data + "HASH_SALT_PLACEHOLDER"));
        } else {// 需要登录的接口，使用用户密钥加密
            // Thrown before any encryption, so nothing is sent for a login-only command without a
            // session.
            if (!UserSession.isLogin()) {
                throw new IllegalArgumentException(PLEASE_LOGIN_FIRST);
            }
            js.put("custId", UserSession.getCustId());
            String key = UserSession.getKey();
            // The per-user key from UserSession replaces the fixed key, so the server must know
            // this user's key to decrypt.
            String data = Base64.encode(DESUtil.encrypt(Util.NUllToString(value), key));
            js.put("data", data);
            // Unlike the public branch, custId comes first in the digest input. versionCode adds
            // text only when it is positive, so 0 contributes an empty string.
            js.put("hashcode",
                    MD5.md5(String.valueOf(UserSession.getCustId()) + String.valueOf(OsType.android.getValue())
                            + AppConfig.getVersionName()
                            + (AppConfig.getVersionCode() > 0 ? String.valueOf(AppConfig.getVersionCode()) : "")
                            + AppConfig.getChannel() + String.valueOf(timestamp)
                            + data + "HASH_SALT_PLACEHOLDER"));

        }

        // The whole envelope becomes one string parameter, which sendDate URL-encodes into the
        // query.
        parameter_map.put("value", js.toString());
    }

    /**
     * 根据传递参数信息 发送指定method
     *
     * @return
     * @throws IOException
     * @throws ClientProtocolException
     * @throws JSONException
     * @throws UnsupportedEncodingException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    protected HttpResponse sendDate(Method method,File file,String data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException, JSONException, ClientProtocolException, IOException {
        // 加密请求参数
        encodeValue();

        // The base URL can be overridden through the system property named by
        // ServerConfig.SERVER_URL_PROPERTY. The parameters always travel in the query string, for
        // POST as well as GET.
        StringBuffer url = new StringBuffer(System.getProperty(ServerConfig.SERVER_URL_PROPERTY,
                "http://server.example/server/http/Server.do") + "?");
        {
            Iterator<Map.Entry<String, String>> itr = parameter_map.entrySet().iterator();

            while (itr.hasNext()) {
                Map.Entry<String, String> param = itr.next();
                // Values are URL-encoded in UTF-8 but keys are not; they are only "cmd" and
                // "value". HashMap fixes no order between the two pairs.
                url.append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue().toString(), charSet));
                // "&" goes only between pairs, giving for example "?cmd=login&value=%7B...".
                if (itr.hasNext()) {
                    url.append("&");
                }
            }
        }

        HttpResponse response ;

        if (method == Method.GET){
            // 执行Get请求
            getMethod = new HttpGet(URI.create(url.toString()));
            // The request is kept in getMethod so that dispose can abort it.
            response = getHttpClient().execute(getMethod);
        }else{
            // 执行Post请求
            String urlTemp = url.toString();
            URI url2 = URI.create(urlTemp);

            postMethod = new HttpPost(url2);

            // A file takes precedence over data; if both are null or data is empty, the POST has
            // no body.
            if (file != null){// 文件上传
                FileEntity fileEntity = new FileEntity(file, "binary/octet-stream");
                postMethod.setEntity(fileEntity);
            }else if (data != null && !data.equals("")){// 字符串上传，如上传日志
                // The length is the UTF-8 byte count, not the character count; for example, two
                // Chinese characters give 6 bytes.
                byte[] bytes = data.getBytes("UTF-8");
                InputStream instream = new ByteArrayInputStream(bytes);
                InputStreamEntity inputStreamEntity = new InputStreamEntity(instream, bytes.length);
                postMethod.setEntity(inputStreamEntity);
            }
            // Keep-Alive is added only to POST requests.
            BasicHeader header = new BasicHeader("Connection", "Keep-Alive");

            postMethod.addHeader(header);
            response = getHttpClient().execute(postMethod);
        }

        // The response is returned unread; entityToString or entityToByte consume its entity.
        return response;
    }

    /**
     * 获取httpclient
     *
     * @return
     */
    protected HttpClient getHttpClient() {
        // Locking on the class makes every instance and thread share one client and creates it at
        // most once.
        synchronized (AbstractHttpBase.class) {
        if (httpClient == null) {
            // This 1000 ms is how long a request waits for a free pooled connection, separate from
            // the 15 s connect and read timeouts.
            ConnManagerParams.setTimeout(httpParams, 1000l);
            HttpConnectionParams.setConnectionTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
            ConnPerRouteBean connPerRoute = new ConnPerRouteBean(DEFAULT_HOST_CONNECTIONS);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams, connPerRoute);
            ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_CONNECTIONS);
            HttpProtocolParams.setUseExpectContinue(httpParams, true);
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParams, charSet);
            HttpConnectionParams.setTcpNoDelay(httpParams, true);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // The scheme of the URL picks port 80 for plain http or 443 for https.
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https",
                    SSLSocketFactory.getSocketFactory(), 443));

            // The thread-safe pooled manager lets the one static client serve requests from
            // several threads at once.
            ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams,
                    schemeRegistry);

            httpClient = new DefaultHttpClient(manager, httpParams);
        }
        return httpClient;
        }
    }

    /**
     * 获取entity字符串
     *
     * @param entity
     * @return
     * @throws IOException
     */
    protected String entityToString(HttpEntity entity) throws IOException {

        // Always decodes as UTF-8, whatever charset the response declares.
        return new String(EntityUtils.toByteArray(entity), charSet);
    }

    /**
     * 获取entity字节数组
     *
     * @param entity
     * @return
     * @throws IOException
     */
    protected byte[] entityToByte(HttpEntity entity) throws IOException {

        return EntityUtils.toByteArray(entity);
    }

    /**
     * 释放资源
     */
    protected void dispose() {
        // abort cancels an in-flight request and drops the reference so it cannot be aborted
        // twice.
        if (null != getMethod) {
            getMethod.abort();
            getMethod = null;
        }
        if (null != postMethod) {
            postMethod.abort();
            postMethod = null;
        }
        if (null != parameter_map) {
            // After this call parameter_map is null, so dispose must be the last call made on an
            // instance.
            parameter_map.clear();
            parameter_map = null;
        }
        this.context = null;
    }
}
