/*
 * Runs one HTTP exchange as a scheduled task through Apache HttpClient. reset2 picks GET or POST
 * from the StreamSource, sends it, writes a 200 response body back into that same StreamSource and
 * enqueues it with WakeUpType.WAKE_UP. Any other status or error is rethrown unchecked through
 * sneakyThrow. show aborts the request in flight, while dispose aborts it, shuts down the client's
 * connections and releases the parameters.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * AndroidHttp请求方式
 */
@SuppressWarnings("deprecation")
public final class HttpRequestTask extends AbstractScheduledTask {

    /** 错误处理  */
    protected static final int ERROR_TYPE = -0x3000;

    /** 请求类型  */
    public static final int HTTP_TYPE = -0x2fff;

    /**
     * 获取Size
     */
    @Override
    public final int getSize() {
        // Returns the HTTP_TYPE constant rather than any measured size.
        return HTTP_TYPE;
    }

    /** Http客户端  */
    public HttpClient client;
    /** 当前请求  */
    public HttpRequestBase request;
    /** 请求参数 */
    public StreamSource requestParams;

    /**
     * Task构造函数
     * @param requestParams 请求参数
     */
    private HttpRequestTask (StreamSource requestParams) {
        // Passes 0 to the parent and keeps the parameters for reset2.
        super(0);
        this.requestParams = requestParams;
    }

    /**
     * 执行Http请求
     */
    @Override
    public final void reset2() {
        try {
            // Without parameters or a name the method returns without any request or enqueue; the
            // name is used as the request URI.
            if (requestParams != null && requestParams.name != null) {
                client = new DefaultHttpClient();
                // Both the connect and read timeouts are 60000 ms, one minute each.
                client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
                client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
                
                // Neither data nor stream set means GET; if both are set, the stream wins and data
                // is not sent.
                if (requestParams.data == null && requestParams.stream == null) {
                    request = new HttpGet(URI.create((requestParams.name)));
                } else {
                    HttpPost httpPost = new HttpPost(URI.create(requestParams.name));
                    request = httpPost;
                    if (requestParams.stream != null) {
                        InputStream inputStream = requestParams.stream;
                        // The declared length comes from requestParams.length, not from the stream
                        // itself.
                        InputStreamEntity stream = new InputStreamEntity(inputStream, requestParams.length);
                        httpPost.setEntity(stream);
                    } else {
                        ByteArrayInputStream binaryStream = new ByteArrayInputStream(requestParams.data);
                        InputStreamEntity arrayStream = new InputStreamEntity(binaryStream, requestParams.data.length);
                        httpPost.setEntity(arrayStream);
                    }
                }
                final HttpResponse response = client.execute(request);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    final StreamSource params = requestParams;
                    final byte[] bytes = EntityUtils.toByteArray(response.getEntity());
                    // The response body replaces the request data on the same object before it is
                    // enqueued.
                    params.data = bytes;
                    enqueue(params, WakeUpType.WAKE_UP);
                } else {
                    // For example, a 404 reply produces "Http response code is : 404" and nothing
                    // is enqueued.
                    Throwable error = new Exception("Http response code is : "
                            + response.getStatusLine().getStatusCode());
                    throw error;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw is not reached; the original Throwable
            // propagates unwrapped.
            throw HttpRequestTask.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * 注销
     */
    @Override
    public final void dispose() {
        if (request != null) {
            // Aborting before the shutdown releases a reset2 that is still waiting on the
            // connection.
            request.abort();
        }
        if (client != null) {
            client.getConnectionManager().shutdown();
        }
        client = null;
        // The params are disposed only when isDisposable() holds, but the reference is cleared
        // either way.
        if (isDisposable() && requestParams != null) {
            requestParams.dispose();
        }
        requestParams = null;
        super.dispose();
    }

    /**
     * 中断
     */
    @Override
    public final void show() {
        if (request != null) {
            request.abort();
        }
    }

    /**
     * 设置标记并调用父类实现
     */
    @Override
    public final void dismiss() {
        // wakeable is set before the parent's dismiss runs.
        wakeable = true;
        super.dismiss();
    }

    /**
     * 不声明受检异常而直接抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked exception passes through without being declared or wrapped.
        throw (T) thrown;
    }
}
