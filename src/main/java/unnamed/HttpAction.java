/*
 * Builds a signed request and sends it over one shared HttpClient. The command name comes from the
 * concrete class name, and jsonParams collects that class's @JSONParam fields into JSON by
 * reflection. encodeValue encrypts the JSON, wraps it with device data, a timestamp and an MD5
 * hash, and stores cmd and value in parameter_map. sendDate then writes the map into the query
 * string and executes a GET or POST, rethrowing any failure unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.DESUtil;
import com.food.httpsdk.util.MD5;
import com.food.httpsdk.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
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

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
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

/**
 * HTTP会话-发送/接收
 * HttpPost
 * HttpGet
 */
public class HttpAction extends Thread implements GpsConstants {

    /**
     * Used as the per-route connection limit; with the total of 10 set below, the total is the
     * binding cap.
     */
    private static final int DEFAULT_HOST_CONNECTIONS = 15000;
    private static final int DEFAULT_MAX_CONNECTIONS = 10;
    /**
     * Used for both the connect timeout and the read timeout, 15 s each.
     */
    private static final int DEFAULT_SOCKET_TIMEOUT = 15000;
    private static final String charSet = "UTF-8";

    /**
     * Shared by all actions and created lazily in getHttpClient under the class lock.
     */
    private static HttpClient httpClient = null;
    protected Context context;
    private static HttpParams httpParams = new BasicHttpParams();

    /**
     * Holds the query parameters cmd and value; encodeValue fills it and dispose nulls it.
     */
    private HashMap<String, String> parameter_map = new HashMap<String, String>();
    protected HttpGet getMethod;
    protected HttpPost postMethod;
    public static final String PLEASE_LOGIN_FIRST = "请先登录";
    protected final String TAG;
    /**
     * The runtime subclass, so names and reflected fields come from the concrete action.
     */
    private Class<?> cls;

    /**
     * Aborts any in-flight GET or POST before dropping references. Afterwards parameter_map is
     * null, so sendDate must not be called again.
     */
    protected void dispose() {
        if (getMethod != null) {
            getMethod.abort();
            getMethod = null;
        }
        if (postMethod != null) {
            postMethod.abort();
            postMethod = null;
        }
        if (parameter_map != null) {
            parameter_map.clear();
            parameter_map = null;
        }
        context = null;
    }

    /**
     * Reads the whole entity; any failure is rethrown unchecked, so null is not returned after an
     * error.
     */
    protected byte[] entityToByte(HttpEntity entity) {
        byte[] content_byte = null;
        try {
            content_byte = EntityUtils.toByteArray(entity);
        } catch (Throwable t) {
            sneakyThrow(t);
        }
        return content_byte;
    }

    protected String entityToString(HttpEntity entity) {
        try {
            // Always decodes as UTF-8, whatever charset the response declares.
            return new String(EntityUtils.toByteArray(entity), charSet);
        } catch (Throwable t) {
            sneakyThrow(t);
        }
        return null;
    }

    public HttpAction(Context context) {
        this.context = context;
        this.cls = getClass();
        this.TAG = cls.getSimpleName();
    }

    public String getCmd() {
        // Removes every "Action" and lowercases the first char by adding 32, which works for A-Z:
        // LoginAction becomes Login, then login. A class named just Action leaves an empty array,
        // and cs[0] throws.
        String cmd = cls.getSimpleName().replace("Action", "");
        char[] cs = cmd.toCharArray();
        cs[0] += 32;
        return String.valueOf(cs);
    }

    protected HttpClient getHttpClient() {
        // The class-level lock makes the lazy setup run once even when actions start on several
        // threads.
        synchronized (HttpAction.class) {
        if (null == httpClient) {
            // Waits at most 1 s for a pooled connection.
            ConnManagerParams.setTimeout(httpParams, 1000);
            HttpConnectionParams.setConnectionTimeout(httpParams,
                    DEFAULT_SOCKET_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams,
                    DEFAULT_SOCKET_TIMEOUT);
            ConnPerRouteBean connPerRoute = new ConnPerRouteBean(
                    DEFAULT_HOST_CONNECTIONS);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
                    connPerRoute);
            ConnManagerParams.setMaxTotalConnections(httpParams,
                    DEFAULT_MAX_CONNECTIONS);

            HttpProtocolParams.setUseExpectContinue(httpParams, true);
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParams, charSet);
            HttpConnectionParams.setTcpNoDelay(httpParams, true);

            SchemeRegistry schReg = new SchemeRegistry();
            // Plain sockets on port 80 and the default SSL factory on 443.
            schReg.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            schReg.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));

            // The thread-safe manager lets concurrent actions share this one client.
            ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
                    httpParams, schReg);
            httpClient = new DefaultHttpClient(conMgr, httpParams);
        }
        return httpClient;
        }
    }

    protected String jsonParams() throws JSONException {
        JSONObject jo = new JSONObject();
        // Reads only fields declared on the concrete class; @JSONParam fields inherited from a
        // superclass are ignored.
        Field[] fs = cls.getDeclaredFields();
        for (Field field : fs) {
            field.setAccessible(true);
            JSONParam jsonParam = field.getAnnotation(JSONParam.class);
            if (jsonParam != null) {
                boolean error = false;

                Object obj = null;
                try {
                    obj = field.get(this);
                } catch (Exception e) {
                    error = true;
                    Log.e(TAG, "field :" + field.toString() + " get() occur error!" + e.toString());
                }

                if (!error) {
                    // Null values, empty strings and any number equal to -1 count as absent and
                    // are left out; for example, an int field left at -1 is not sent.
                    if (obj == null
                            || ((obj instanceof String) && obj.equals(""))
                            || ((obj instanceof Number) && ((Number) obj).doubleValue() == -1.0D))
                        obj = null;
                    else if (obj.getClass().isArray()) {
                        // Object arrays become a JSONArray; primitive arrays such as int[] are not
                        // Object[] and are dropped without error.
                        if ((obj instanceof Object[])) {
                            Object[] os = (Object[]) obj;
                            JSONArray arr = new JSONArray();
                            for (Object o : os) {
                                arr.put(o);
                            }
                            jo.put(field.getName(), arr);
                        }
                    } else {
                        jo.put(field.getName(), obj);
                    }
                    // An absent value fails only if the field is required always or for this cmd;
                    // the exception reaches run and is reported as -100.
                    if (obj == null && (jsonParam.necessity() || (hasNecessity(jsonParam)))) {
                        throw new IllegalArgumentException("Error in " + TAG + " with field :" + field.toString() + "'s value can't be null!");
                    }
                }
            }
        }
        return jo.toString();
    }

    /**
     * 组装请求参数，加密数据并计算签名
     */
    private void encodeValue() throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {

        final String cmd = getCmd();
        String value = jsonParams();
        String imei = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        long timestamp = System.currentTimeMillis();

        DebugLog.info(TAG, "cmd -> " + cmd + " value -> " + value);

        JSONObject device = new JSONObject();
        device.put("imei", imei);
        device.put("sdkVersion", Build.VERSION.SDK_INT);
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("model", Build.MODEL);

        JSONObject json = new JSONObject();
        // cmd travels as its own query parameter, outside the signed envelope.
        parameter_map.put("cmd", cmd);
        json.put("osType", OsType.android.getValue());
        json.put("version", AppConstants.searchKeyword);
        json.put("versionCode", AppConstants.selectedIndex);
        json.put("channel", "hb");
        json.put("timestamp", timestamp);
        json.put("device", device);

        // @PublicCMD actions need no login: the JSON is encrypted with a fixed key and the hash
        // omits custId.
        if (cls.getAnnotation(PublicCMD.class) != null) {
            json.put("custId", UserSession.getCustId());
            String data = StreamCodec.encode(DESUtil.encrypt(Util.NUllToString(value),
                    "DES_KEY_PLACEHOLDER"));
            json.put("data", data);
            // The hash input is osType, version, versionCode (only if above 0), the channel,
            // timestamp, the encrypted data and a fixed suffix; for example, versionCode 0 adds
            // nothing.
            json.put("hashcode", MD5.md5(OsType.android.getValue()
                    + AppConstants.searchKeyword
                    + (AppConstants.selectedIndex > 0 ? (AppConstants.selectedIndex + "") : "") + "hb"
                    + timestamp + data + "HASH_SALT_PLACEHOLDER"));
        } else if (!UserSession.isLogin()) {
            // run maps this to -100, and ResultHandler matches this exact message to open the
            // login screen.
            throw new IllegalArgumentException(PLEASE_LOGIN_FIRST);
        } else {
            json.put("custId", UserSession.getCustId());
            // Logged-in actions use the session key, and their hash is prefixed by custId.
            String data = StreamCodec.encode(DESUtil.encrypt(Util.NUllToString(value),
                    UserSession.getKey()));
            json.put("data", data);
            json.put(
                    "hashcode",
                    MD5.md5(UserSession.getCustId() + ""
                            + OsType.android.getValue() + AppConstants.searchKeyword
                            + (AppConstants.selectedIndex > 0 ? (AppConstants.selectedIndex + "") : "")
                            + "hb" + timestamp + data + "HASH_SALT_PLACEHOLDER"));
        }

        // The whole envelope is sent as the single value parameter.
        parameter_map.put("value", json.toString());
    }

    private boolean hasNecessity(JSONParam jsonParam) {
        boolean has = false;
        // Matches the listed command names against getCmd() exactly and case-sensitively; an empty
        // list means the field is never required here.
        String[] necessities = jsonParam.necessities();
        if (necessities.length != 0) {
            String cmd = getCmd();
            for (String necessity : necessities) {
                if (necessity.equals(cmd)) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * 加签后发送请求
     */
    protected HttpResponse sendDate(HttpMethod method, File sendFile,
                                    String sendData) {
        try {
            encodeValue();
            // A system property can override the base URL.
            StringBuffer sb = new StringBuffer(System.getProperty(ServerConfig.SERVER_URL_PROPERTY,
                    "http://server.example/HbServer/http/Server.do"));
            sb.append("?");
            // Each value is URL-encoded as UTF-8; the order follows HashMap iteration, which is
            // unspecified.
            for (Iterator<Map.Entry<String, String>> iter = parameter_map
                    .entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<String, String> element = iter.next();
                sb.append(element.getKey())
                        .append("=")
                        .append(URLEncoder.encode(element.getValue().toString(),
                                charSet));
                if (iter.hasNext()) {
                    sb.append("&");
                }
            }
            HttpResponse httpResponse = null;
            if (method == HttpMethod.GET) {
                URI uri = URI.create(sb.toString());
                // Stored in a field so dispose can abort it.
                getMethod = new HttpGet(uri);
                httpResponse = getHttpClient().execute(getMethod);
            } else {
                URI uri = URI.create(sb.toString());
                postMethod = new HttpPost(uri);
                // Parameters stay in the query string for POST too. A body is added only for a
                // file or non-empty sendData, and the file takes precedence.
                if (sendFile != null) {
                    FileEntity formEntity = new FileEntity(sendFile,
                            "binary/octet-stream");
                    postMethod.setEntity(formEntity);
                } else if (sendData != null && !sendData.equals("")) {
                    // The length is taken from the UTF-8 bytes, not the string, so multi-byte
                    // characters are counted correctly.
                    byte[] data = sendData.getBytes(charSet);
                    ByteArrayInputStream sendstream = new ByteArrayInputStream(
                            data);
                    InputStreamEntity formEntity = new InputStreamEntity(
                            sendstream, data.length);
                    postMethod.setEntity(formEntity);
                }

                Header header = new BasicHeader("Connection", "Keep-Alive");
                postMethod.addHeader(header);
                httpResponse = getHttpClient().execute(postMethod);
            }
            return httpResponse;
        } catch (Throwable t) {
            // Every failure, including checked ones from encodeValue, leaves here unchanged; the
            // return below is not reached.
            sneakyThrow(t);
        }
        return null;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        // E is inferred as an unchecked type at the call sites and the cast is erased, so the
        // original exception is thrown as is.
        throw (E) t;
    }
}
