package b.core.net.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import b.d.a.a.ResponseHandlerInterface;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;

/**
 * Handles an answer as JSON on the thread that created the handler (the main thread when that
 * thread has no looper): a JSON object from a success status goes to
 * {@link #onSuccess(int, Header[], JSONObject)}; a failure goes to the failure callback that fits its body
 * (object, array, or text/none). Subclasses override the callbacks they need.
 */
public class JsonResponseHandler implements ResponseHandlerInterface {

    private static final String TAG = "JsonResponseHandler";

    private final Handler handler;

    public JsonResponseHandler() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Success with a JSON object body. */
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.d(TAG, "onSuccess " + statusCode);
    }

    /** Failure whose body is text (or absent), or a success whose body is not a JSON object. */
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.w(TAG, "onFailure " + statusCode + " " + responseString, throwable);
    }

    /** Failure whose body is a JSON array. */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        Log.w(TAG, "onFailure " + statusCode + " " + errorResponse, throwable);
    }

    /** Failure whose body is a JSON object. */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        Log.w(TAG, "onFailure " + statusCode + " " + errorResponse, throwable);
    }

    /** Progress of the request body being sent. */
    @Override
    public void onProgress(long bytesWritten, long totalSize) {
    }

    @Override
    public void sendSuccessMessage(final int statusCode, final Header[] headers, final byte[] responseBody) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text = toText(responseBody);
                Object json = parse(text);
                if (json instanceof JSONObject) {
                    onSuccess(statusCode, headers, (JSONObject) json);
                } else {
                    onFailure(statusCode, headers, text, new IllegalStateException("the answer is not a JSON object"));
                }
            }
        });
    }

    @Override
    public void sendFailureMessage(final int statusCode, final Header[] headers, final byte[] responseBody,
                                   final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text = toText(responseBody);
                Object json = parse(text);
                if (json instanceof JSONObject) {
                    onFailure(statusCode, headers, error, (JSONObject) json);
                } else if (json instanceof JSONArray) {
                    onFailure(statusCode, headers, error, (JSONArray) json);
                } else {
                    onFailure(statusCode, headers, text, error);
                }
            }
        });
    }

    private static String toText(byte[] body) {
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    private static Object parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONTokener(text.trim()).nextValue();
        } catch (Exception e) {
            return null;
        }
    }
}
