package b.d.a.a;

import org.apache.http.client.methods.HttpGet;

/**
 * The SDK's http client (android-async-http as bundled, renamed): a GET request for a URL.
 */
public class n extends HttpGet {

    public n(String uri) {
        super(uri);
    }
}
