/*
 * Base for asynchronous API calls: a subclass names the command through getCmd and sets dataClass
 * and data, and execute2 turns them into a request. execute2 first runs fillRequestParams, which
 * collects the @JSONParam fields of data into JSON, DES-encrypts and encodes that JSON, and wraps
 * it with client fields. It then URL-encodes the cmd and value pairs into the query string and
 * sends a GET or POST through one lazily built HttpClient shared by every subclass. release aborts
 * the stored request and drops params and context, so it belongs after the last execute2 call.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.DESUtil;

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
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequestTask< T, V> extends AsyncTaskBase<T, Void, V>
{


    /**
     * Connect and socket read timeouts in milliseconds, 10 seconds each.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int SO_TIMEOUT = 10 * 1000;
    /**
     * Pool-wide limit on open connections for the shared client.
     */
    private static final int MAX_CONNECTIONS = 10;
    /**
     * Used both to URL-encode query values and to decode response bodies.
     */
    private static final String CHARSET = "UTF-8";

    /**
     * Built once by getHttpClient and shared by all instances and subclasses; httpParams is
     * likewise shared and configured only on that first build.
     */
    private static HttpClient httpClient;
    private static HttpParams httpParams = new BasicHttpParams();
    /**
     * Kept so release can abort whichever request execute2 last sent.
     */
    protected HttpGet getRequest;
    protected HttpPost postRequest;

    protected Class<?> dataClass;
    protected T data;
    /**
     * Holds the query parameters cmd and value, filled by fillRequestParams and set to null by
     * release.
     */
    private HashMap< String, String> params = new HashMap< String, String>();

    protected String tag;
    protected Context context;


    public ApiRequestTask( Context context)
    {
        this.context = context;
        // Simple name of the concrete subclass, used as the log tag and in validation error
        // messages.
        tag = getClass().getSimpleName();
    }


    /**
     * Reads the whole entity as bytes and decodes them as UTF-8, whatever charset the response
     * declares; any failure is rethrown unchanged.
     */
    private static String entityToString(HttpEntity entity)
    {
        try
        {
            return new String(EntityUtils.toByteArray(entity), CHARSET);
        }
        catch (Throwable throwable)
        {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * True only when the current getCmd value appears in the annotation's necessities; an empty
     * list gives false. Example: necessities {"a","b"} with cmd "b" gives true, with cmd "c"
     * false.
     */
    private boolean isNecessary( JSONParam param)
    {
        String[] necessities = param.necessities();
        if (necessities.length == 0)
        {
            return false;
        }

        boolean necessity = false;
        for (String s : necessities)
        {
            if (s.equals(getCmd()))
            {
                necessity = true;
                break;
            }
        }

        return necessity;
    }

    /**
     * Builds the plaintext payload from fields declared directly on dataClass (inherited fields
     * are not scanned), keyed by field name. A null value adds no key. If such a field is required
     * outright by necessity() or for this command by isNecessary, an IllegalArgumentException
     * stops the request before any parameter is set.
     */
    private String buildParamJson()
    {
        JSONObject jsonObject = new JSONObject();
        for ( Field field : dataClass.getDeclaredFields())
        {
            // Lets the reflective read reach non-public fields.
            field.setAccessible(true);
            JSONParam jsonParam = field.getAnnotation(JSONParam.class);

            if (jsonParam != null)
            {
                boolean filedFlag = false;
                Object value = null;
                try
                {
                    value = field.get(data);

                    // empty strings and -1 are left out of the request
                    if ((value instanceof String && value.equals("")) || (value != null && value.equals(-1)))
                    {
                        // Skipped values never reach the null check below, so a required field set
                        // to "" or -1 passes it. The -1 test compares with an Integer, so a Long
                        // field holding -1L is still sent.
                        continue;
                    }
                    jsonObject.put(field.getName(), value);
                }
                catch (Exception e)
                {
                    // A read failure is logged and flags the field, so the required-value check is
                    // skipped and the field is left out of the JSON.
                    filedFlag = true;
                    Log.e(tag, "field :" + field.toString() + " get() occur error!" + e.toString());
                }
                if (!filedFlag && value == null && ( jsonParam.necessity() || isNecessary(jsonParam) ))
                {
                    throw new IllegalArgumentException("Error in " + tag + " with field :" + field.toString() + "'s value not be null!");
                }
            }
        }

        return jsonObject.toString();
    }

    /**
     * buildParamJson runs before params is written, so a missing required field throws with params
     * untouched. The value parameter is a JSON envelope whose data member is the encrypted,
     * StreamCodec-encoded payload.
     */
    private void fillRequestParams() throws UnsupportedEncodingException, InvalidKeyException,
                                    NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        String cmd = getCmd();
        String value = buildParamJson();
        DebugLog.info(tag, "cmd -> " + cmd + " value -> " + value);

        JSONObject json = new JSONObject();

        params.put("cmd", cmd);
        // With @PublicCMD on dataClass the payload is encrypted with a fixed key and no custId is
        // sent; otherwise both the key and custId come from UserSession.
        if (dataClass.getAnnotation(PublicCMD.class) != null)
        {
            json.put("data", StreamCodec.encode(DESUtil.encrypt(value, "des_key_placeholder")));
        }
        else
        {
            json.put("custId", UserSession.getCustId());
            json.put("data", StreamCodec.encode(DESUtil.encrypt(value, UserSession.getKey() )));
        }

        // Client fields added to every envelope: osType 1, the version value and channel "hb".
        json.put("osType", 1);
        json.put("version", AppConstants.searchKeyword);
        json.put("channel", "hb");

        // The whole envelope becomes one string, which execute2 URL-encodes into the query.
        params.put("value", json.toString());
    }

    /**
     * Synchronized so concurrent tasks build the client only once. The pool waits at most 1000 ms
     * for a free connection, connect and read each time out after 10 s, and plain http uses port
     * 80 while https uses 443.
     */
    private static synchronized HttpClient getHttpClient()
    {
        if (httpClient == null)
        {
            ConnManagerParams.setTimeout(httpParams, 1000);
            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(CONNECT_TIMEOUT));
            ConnManagerParams.setMaxTotalConnections(httpParams, MAX_CONNECTIONS);
            HttpProtocolParams.setUseExpectContinue(httpParams, true);
            HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParams, CHARSET);
            HttpConnectionParams.setTcpNoDelay( httpParams, true);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager( httpParams, schemeRegistry);
            httpClient = new DefaultHttpClient(connManager, httpParams);
        }

        return httpClient;
    }

    /**
     * Returns the raw response; reading its entity is left to the caller. Checked exceptions from
     * parameter building, encryption or I/O propagate undeclared through rethrowUnchecked.
     */
    protected final HttpResponse execute2(HttpMethod2 method, File file, String httpURL)
    {
        try
        {
            fillRequestParams();

            /**
             * 构造API请求URL
             */
            StringBuffer mbuffer = new StringBuffer(System.getProperty(ServerConfig.SERVER_URL_PROPERTY,
                    "http://api.example/HbServer/http/Server.do") + "?");
            // Base URL is the ServerConfig.SERVER_URL_PROPERTY system property or a built-in
            // default. Each value is URL-encoded in UTF-8 and pairs are joined by '&' with none
            // trailing, e.g. base?cmd=X&value=%7B...%7D; HashMap iteration order decides whether
            // cmd or value comes first.
            Set  set=params.entrySet();
            Iterator i=set.iterator();
            while (i.hasNext()){
                Map.Entry me=(Map.Entry)i.next();
                mbuffer.append(me.getKey()).append("=")
                        .append(URLEncoder.encode( me.getValue().toString(), CHARSET));
                if( i.hasNext())
                {
                    mbuffer.append("&");
                }
            }


            HttpResponse httpResponse = null;
            // Both branches put every parameter in the URL; the POST carries no body.
            if (method == HttpMethod2.GET)
            {
                // Stored in the field so release can abort it.
                getRequest = new HttpGet(URI.create(mbuffer.toString()));
                httpResponse = getHttpClient().execute(getRequest);
            }
            else
            {
                postRequest = new HttpPost(URI.create( mbuffer.toString()));
                httpResponse = getHttpClient().execute(postRequest);
            }

            return httpResponse;
        }
        catch (Throwable throwable)
        {
            throw rethrowUnchecked(throwable);
        }
    }

    protected abstract String getCmd();

    /**
     * Aborts whichever request execute2 stored, then drops params and context; since params
     * becomes null, execute2 fails if called after release.
     */
    protected final void release()
    {
        if (getRequest != null)
        {
            getRequest.abort();
            getRequest = null;
        }

        if (postRequest != null)
        {
            postRequest.abort();
            postRequest = null;
        }

        if (params != null)
        {
            params.clear();
            params = null;
        }

        context = null;
    }

    /**
     * Throws t as it is: the cast to T is erased at runtime, so checked exceptions pass through
     * without being wrapped or declared. The RuntimeException return type only lets callers write
     * throw rethrowUnchecked(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked( Throwable t) throws T
    {
        throw (T) t;
    }


}
