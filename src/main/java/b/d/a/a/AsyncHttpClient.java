package b.d.a.a;

import android.util.Log;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's http client (android-async-http's AsyncHttpClient as bundled, renamed): runs a request
 * on a worker thread and reports its answer to the request's handler ({@link ResponseHandlerInterface}).
 */
public class AsyncHttpClient {

    private static final String TAG = "AsyncHttpClient";
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    /** The apache client requests run on. */
    public final DefaultHttpClient httpClient;
    /** The context requests run in. */
    public final HttpContext httpContext;
    /** Whether a GET url is encoded before it is sent. */
    public boolean urlEncodingEnabled = true;

    public AsyncHttpClient() {
        httpClient = new DefaultHttpClient();
        httpContext = new BasicHttpContext();
        setTimeout(10000);
    }

    /** Sets the connect and read timeout, in milliseconds. */
    public void setTimeout(int timeout) {
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeout);
    }

    /**
     * Sends the request on a worker thread. contentType, when given, is set as the request's
     * Content-Type header.
     */
    public void sendRequest(final DefaultHttpClient client, final HttpContext httpContext, final HttpUriRequest request,
                            String contentType, final ResponseHandlerInterface responseHandler, String tag) {
        if (contentType != null) {
            request.setHeader("Content-Type", contentType);
        }
        THREAD_POOL.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpResponse response = client.execute(request, httpContext);
                    int status = response.getStatusLine().getStatusCode();
                    HttpEntity entity = response.getEntity();
                    byte[] body = entity != null ? EntityUtils.toByteArray(entity) : null;
                    Header[] headers = response.getAllHeaders();
                    if (responseHandler == null) {
                        return;
                    }
                    if (status >= 300) {
                        responseHandler.sendFailureMessage(status, headers, body,
                                new HttpResponseException(status, response.getStatusLine().getReasonPhrase()));
                    } else {
                        responseHandler.sendSuccessMessage(status, headers, body);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "request to " + request.getURI() + " failed", e);
                    if (responseHandler != null) {
                        responseHandler.sendFailureMessage(0, null, null, e);
                    }
                }
            }
        });
    }
}
