package b.d.a.a;

import org.apache.http.Header;

/**
 * The SDK's http client (android-async-http as bundled, renamed): what a request reports to the
 * handler that {@link AsyncHttpClient} runs it for. Calls come from the client's worker thread; the handler
 * hands them on to its own thread.
 */
public interface ResponseHandlerInterface {

    /** The request failed: an error status (with its body), or no answer at all (status 0). */
    void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    /** The server answered with a success status. */
    void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBody);

    /** Progress of the request body being sent. */
    void onProgress(long bytesWritten, long totalSize);
}
