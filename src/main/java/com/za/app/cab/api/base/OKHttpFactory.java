/*
 * Builds one shared OkHttpClient whose interceptors shape requests to the app's own server. Those
 * requests get the session token as a query parameter and header, plus a club header and the
 * stored cookie string. Set-Cookie headers from that server's responses are merged into the string
 * kept in shared preferences, and other hosts skip the token and cookie handling. Debug builds add
 * a logger for request bodies, timing and response bodies; release builds bypass any system proxy.
 * The client also has a 20 MB disk cache, 30-second timeouts and a TLS factory using the system
 * trust store.
 */
package com.za.app.cab.api.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OKHttpFactory {

    /**
     * Both timeouts are in seconds, as passed with TimeUnit.SECONDS below.
     */
    private static final int TIMEOUT_READ = 30;
    private static final int TIMEOUT_CONNECTION = 30;

    //日志拦截器，用于输出网络请求和返回字段，方便调试
    private static final Interceptor LOGGING_INTERCEPTOR = new Interceptor() {
        // Body lines go through LogUtils and the response summary through Log.i, both under this
        // tag.
        private static final String TAG = "www";
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            //打印请求的body，可用于分析发送提交内容信息是否正确
            RequestBody requestBody = request.body();
            // instanceof is false for a null body, so bodiless requests such as GET skip this
            // block.
            if (requestBody instanceof RequestBody) {

                Buffer buffer = new Buffer();
                try {
                    // Writing into a separate buffer logs the body without consuming it; the
                    // charset falls back to UTF-8 when the content type names none.
                    requestBody.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"));
                    }
                    LogUtils.log(TAG, "请求body: " + buffer.readString(charset));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //打印本次网络请求的毫秒数
            long startNs = System.nanoTime();
            // Timing covers the rest of the chain and the network exchange, not the body read
            // below.
            Response response = chain.proceed(request);
            long endNs = System.nanoTime();

            // bytes() reads and closes the body, so the response must be rebuilt from these bytes
            // before returning.
            byte[] bytes = response.body().bytes();
            String content = new String(bytes);
            if (!TextUtils.isEmpty(content)) {
                // Nanoseconds divided by 1e6 give milliseconds: 12,345,678 ns prints as 12.3ms.
                String logContent = String.format("请求地址: " + " %s", response.toString()) + "\n" +
                        String.format("Access Server in %.1fms ,返回值: %s", (endNs - startNs) / 1e6d, content);
                Log.i(TAG, logContent);
            } else {
                content = "null";
            }

            //修改返回值
            ResponseBody body = ResponseBody.create(response.body().contentType(), bytes);
            // The new body has the same bytes and content type, so the caller can still parse the
            // response.
            return response.newBuilder()
                    .body(body)
                    .build();
        }
    };
    /**
     * For the app's server only, attaches the logged-in member's credentials, or failing that the
     * logged-in organization's; with neither, the request goes out unchanged.
     */
    private static final Interceptor TOKEN_INTERCEPTOR = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            okhttp3.Response response;

            if (!isAppServer(request)) {
                response = chain.proceed(request);
            } else if (UserManager.getInstance().isLogin()) {
                // The token is joined with ? or &: a URL ending /list becomes /list?token=T, one
                // ending ?page=1 becomes ?page=1&token=T.
                String url = request.url().url().toString();
                String symbol = "?";
                if (url.contains("?")) {
                    symbol = "&";
                } else {
                    symbol = "?";
                }
                // The token goes in both the query string and the token header, and the club
                // header carries the member's club type.
                request = request.newBuilder()
                        .url(url + symbol + "token=" + UserManager.getInstance().getUser().getToken())
                        .addHeader("token", UserManager.getInstance().getUser().getToken())
                        .addHeader("club", UserManager.getInstance().getUser().getClubType())
                        .build();
                response = chain.proceed(request);
            } else if (UserManager.getInstance().isOrganizationLoggedIn()) {
                String url = request.url().url().toString();
                String symbol = "?";
                if (url.contains("?")) {
                    symbol = "&";
                } else {
                    symbol = "?";
                }
                // Organization sessions use the agency user's token, and its type as the club
                // header.
                request = request.newBuilder()
                        .url(url + symbol + "token=" + UserManager.getInstance().getAgencyUser().getToken())
                        .addHeader("token", UserManager.getInstance().getAgencyUser().getToken())
                        .addHeader("club", UserManager.getInstance().getAgencyUser().getType())
                        .build();
                response = chain.proceed(request);
            } else {
                response = chain.proceed(request);
            }
            return response;
        }
    };
    /**
     * Adds the cookie string saved by COOKIE_INTERCEPTOR; with none saved an empty Cookie header
     * is still sent.
     */
    private static final Interceptor ADD_COOKIE_INTERCEPTOR = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (!isAppServer(chain.request())) {
                return chain.proceed(chain.request());
            }

            Request.Builder builder = chain.request().newBuilder();


            final String[] cookie = {""};
            // Observable.just with no scheduler delivers synchronously, so cookie[0] is filled
            // before the header is added below.
            Observable.just(UserManager.getInstance().getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE).getString("cookie", ""))
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String str) {
                            cookie[0] = str;
                        }
                    });

            builder.addHeader("Cookie", cookie[0]);
            return chain.proceed(builder.build());
        }
    };
    private static final Interceptor COOKIE_INTERCEPTOR = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {


            Response response = chain.proceed(chain.request());

            if (isAppServer(chain.request()) && !response.headers("Set-Cookie").isEmpty()) {

                final StringBuffer cookieBuffer = new StringBuffer();
                final SharedPreferences preferences = UserManager.getInstance().getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
                final Map<String, String> cookieMap = new LinkedHashMap<>();
                // Stored pairs are keyed by the text before '='; empty pieces, as from an empty
                // stored string, are skipped.
                for (String old : preferences.getString("cookie", "").split(";")) {
                    if (!TextUtils.isEmpty(old)) {
                        cookieMap.put(old.split("=")[0], old);
                    }
                }

                // Only the name=value part before the first ';' of each header is kept, dropping
                // attributes such as Path.
                Observable.from(response.headers("Set-Cookie")).map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        String[] cookieArray = s.split(";");
                        return cookieArray[0];
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String cookie) {
                        // LinkedHashMap keeps first insertion order and put replaces in place:
                        // stored a=1;b=2; with Set-Cookie b=3; Path=/ gives a=1;b=3;.
                        cookieMap.put(cookie.split("=")[0], cookie);
                    }
                });
                for (String value : cookieMap.values()) {
                    cookieBuffer.append(value).append(";");
                }

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("cookie", cookieBuffer.toString());
                // commit writes synchronously, so the next request reads the updated string.
                editor.commit();


            }
            return response;
        }
    };
    private static volatile OKHttpFactory okHttpFactory;

    /** The session token, the club and the stored cookies belong to the app's own server (AppConfig.baseUrl) alone. */
    private static boolean isAppServer(Request request) {
        // The base URL is parsed on every call, so a changed AppConfig.baseUrl applies at once and
        // an unparsable one matches nothing; host and port must both match.
        HttpUrl server = HttpUrl.parse(AppConfig.baseUrl);
        return server != null && server.host().equals(request.url().host()) && server.port() == request.url().port();
    }

    private OkHttpClient okHttpClient = null;

    private OKHttpFactory() {
        // 20 × 1024 × 1024 = 20,971,520 bytes.
        int cacheSize = 20 * 1024 * 1024;//缓存的目录大小 20M
        Cache cache = new Cache(new File(AppConfig.cacheDir), cacheSize);
        // Application interceptors run in the order added, so ADD_COOKIE sets the header on the
        // way out and COOKIE stores Set-Cookie on the way back; the debug logger, added last, sees
        // the token and cookie already in place.
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .addInterceptor(TOKEN_INTERCEPTOR)
                .addInterceptor(COOKIE_INTERCEPTOR)
                .addInterceptor(ADD_COOKIE_INTERCEPTOR)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .sslSocketFactory(getSSLSocketFactory());
        // Release builds connect directly with Proxy.NO_PROXY, ignoring any system proxy.
        if (AppConfig.isDebug) {
            builder.addInterceptor(LOGGING_INTERCEPTOR);
        } else {
            builder.proxy(Proxy.NO_PROXY);
        }
        builder.build();
        okHttpClient = builder.build();
    }

    /**
     * The first call builds the client, so AppConfig.cacheDir must already be set by then.
     */
    public static OKHttpFactory getInstance() {
        if (null == okHttpFactory) {
            synchronized (OKHttpFactory.class) {
                if (null == okHttpFactory) {
                    okHttpFactory = new OKHttpFactory();
                }
            }
        }
        return okHttpFactory;
    }


    /**
     * 生成安全套接字工厂，使用系统默认的证书校验
     */
    private SSLSocketFactory getSSLSocketFactory() {
        try {
            //使用系统默认的证书信任管理器
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            //采用TLS传输层网络加密协议
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            //通过sslContext获取SSLSocketFactory对象（安全套接字工厂）
            return sslContext.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

}
