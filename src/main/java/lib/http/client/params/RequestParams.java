package lib.http.client.params;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The request fields the SDK's helpers build (AppUtils.buildParams): the SDK's http client params
 * ({@link b.d.a.a.x}) under their readable names, so the built params are sent as they are.
 */
public class RequestParams extends b.d.a.a.x {

    /** The text fields (the same map as {@link #e}). */
    public final ConcurrentHashMap<String, String> urlParams = e;

    public void put(String key, String value) {
        a(key, value);
    }
}
