/*
 * Exercises the API layer against a local BackendServer that answers each path with a JSON file
 * written under a temporary folder. The tests cover a success, an error code, token renewal, which
 * hosts receive the session token and cookie, and the refund endpoint. Each call subscribes
 * through run, which pumps the main looper until the BaseSubscriber is called, because results are
 * delivered there. startBackend points AppConfig at the server and rebuilds the Retrofit and
 * service instances. stopBackend stops the server and logs out, so the saved user does not carry
 * over into the next test.
 */
package com.za.app.cab.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.za.app.cab.api.base.ApiManage;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.api.base.HttpException;
import com.za.app.cab.api.base.OKHttpFactory;
import com.za.app.cab.api.base.RetrofitFactory;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.RefundBean;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.pojo.sys.MsgCountModel;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;

/**
 * Requests go through ApiWrapper, Retrofit and OkHttp to the backend stand-in, and the answers
 * reach the screen's BaseSubscriber on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiWrapperBackendTest {

    /**
     * Its root is the folder the backend serves; answer writes the reply files into it.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the server take a free port; getBaseUrl gives the address that was actually
        // bound.
        backend = BackendServer.start(data.getRoot(), 0);
        // UserManager must be initialised before the saveUser and logout calls that follow.
        UserManager.init(RuntimeEnvironment.getApplication());
        // The application here is not SystemApplication, through which RetrofitFactory reads the
        // BASE_URL_CKU setting in debug mode, so the setting's value is given to AppConfig directly
        // and the API layer is rebuilt on it the way the app switches servers.
        AppConfig.isDebug = false;
        AppConfig.baseUrl = backend.getBaseUrl();
        RetrofitFactory.getInstance().setRetrofit();
        ApiManage.getInstance().setmCKUApiService();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clears the user saved by the test, so each test begins logged out.
        UserManager.getInstance().logout();
    }

    @Test
    public void answersReachTheSubscriber() throws Exception {
        // Each file path matches the request path. The version reply carries rc -3 to force the
        // failure branch, and the login reply carries the token-2 that renewal should adopt.
        answer("/caibmobile/messageCount/myMessageCount.do", "{\"rc\":0,\"msg\":\"\",\"items\":{\"myMessageCount\":5}}");
        answer("/caibmobile/version/getVersion.do", "{\"rc\":-3,\"msg\":\"版本信息不存在\",\"items\":null}");
        answer("/caibmobile/user/login.do", "{\"rc\":0,\"msg\":\"\",\"user\":{\"token\":\"token-2\",\"clubType\":\"cku\"}}");

        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        // A login time of now keeps the token fresh, so the first two calls go out without a login
        // first.
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);

        // A good answer reaches onSuccess, and the request carries the user's token.
        Result<MsgCountModel> count = run(ApiWrapper.getMessageCount(RuntimeEnvironment.getApplication()));
        assertNotNull(count.success);
        assertEquals(5, count.success.getData().getMyMessageCount());
        BackendServer.Request request = backend.getRequests().get(0);
        assertEquals("GET", request.method);
        assertEquals("/caibmobile/messageCount/myMessageCount.do", request.path);
        // An exact match: the token is appended as the only query parameter.
        assertEquals("token=token-1", request.query);

        // An error code reaches onFailure as the project's HttpException, with the server's message.
        Result<AppVersionModel> version = run(ApiWrapper.getVersionData(RuntimeEnvironment.getApplication(), "1.0"));
        assertTrue(version.error instanceof HttpException);
        // The rc from the reply arrives as the failure code, and msg arrives as the message.
        assertEquals(-3, version.code);
        assertEquals("版本信息不存在", version.message);

        // A token older than ApiManage.TOKEN_LIFETIME is renewed by logging in again first.
        user.setUserName("13800000000");
        user.setPassword("secret");
        // Login time = now − TOKEN_LIFETIME − 60 000 ms, one minute past the limit, so the renewal
        // check sees an expired token.
        user.setLoginTime(System.currentTimeMillis() - ApiManage.TOKEN_LIFETIME - 60_000);
        Result<MsgCountModel> renewed = run(ApiWrapper.getMessageCount(RuntimeEnvironment.getApplication()));
        assertNotNull(renewed.success);
        // The requests in order: 0 is the count, 1 the version, 2 the renewal login and 3 the
        // retried count.
        List<BackendServer.Request> requests = backend.getRequests();
        assertEquals("/caibmobile/user/login.do", requests.get(2).path);
        assertTrue(requests.get(2).query.contains("username=13800000000"));
        assertEquals("/caibmobile/messageCount/myMessageCount.do", requests.get(3).path);
        assertEquals("token=token-2", requests.get(3).query);
        // The new token is saved on the user as well as being sent.
        assertEquals("token-2", UserManager.getInstance().getUser().getToken());
    }

    @Test
    public void theSessionGoesToTheAppServerAlone() throws Exception {
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        // commit writes synchronously, so the cookie is in the preferences before the requests
        // run.
        RuntimeEnvironment.getApplication().getSharedPreferences("cookie", Context.MODE_PRIVATE).edit().putString("cookie", "SESSION=s1;").commit();
        // A picture on another host, fetched through the shared client as a share fetches its image.
        BackendServer other = BackendServer.start(data.newFolder(), 0);
        List<Request> sent = new ArrayList<>();
        // newBuilder copies the shared client's interceptors, and addInterceptor appends after
        // them, so this one records each request after the app's interceptors have changed it.
        OkHttpClient client = OKHttpFactory.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        try {
            // Responses are closed unread; only the outgoing requests matter, whatever status
            // comes back.
            client.newCall(new Request.Builder().url(backend.getBaseUrl() + "a.png").build()).execute().close();
            client.newCall(new Request.Builder().url(other.getBaseUrl() + "b.png").build()).execute().close();
        } finally {
            other.stop();
        }
        // The request to the app's own server carries the token as a query parameter and as a
        // header, plus the stored cookie.
        assertEquals("token=token-1", sent.get(0).url().query());
        assertEquals("token-1", sent.get(0).header("token"));
        assertEquals("SESSION=s1;", sent.get(0).header("Cookie"));
        // The request to the other origin carries no query, token, club header or cookie.
        assertNull(sent.get(1).url().query());
        assertNull(sent.get(1).header("token"));
        assertNull(sent.get(1).header("club"));
        assertNull(sent.get(1).header("Cookie"));
    }

    @Test
    public void aRefundGoesToTheRefundEndpoint() throws Exception {
        answer("/oa-web/api/v1/open/refund/refundApplyOperation", "{\"rc\":0,\"msg\":\"\",\"data\":{}}");
        RefundBean refund = new RefundBean();
        refund.setOrderCode("ORD-1");
        assertNotNull(run(ApiWrapper.applyRefund(RuntimeEnvironment.getApplication(), refund)).success);
        assertEquals("/oa-web/api/v1/open/refund/refundApplyOperation", backend.getRequests().get(0).path);
        // The refund is sent in the request body, which holds the order code.
        assertTrue(backend.getRequests().get(0).body.contains("ORD-1"));
    }

    /**
     * Maps a request path to the path plus .json under the served root; mkdirs creates the nested
     * folders the path implies.
     */
    private void answer(String path, String json) throws IOException {
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Collects one subscriber callback. The other fields are written before the volatile done is
     * set, so once the loop in run reads done as true, they are visible too.
     */
    private static class Result<T> {
        volatile boolean done;
        BaseModel<T> success;
        Throwable error;
        int code;
        String message;
    }

    /** Subscribes as a screen does and drives the main looper until the subscriber is called. */
    private static <T> Result<T> run(Observable<BaseModel<T>> observable) throws InterruptedException {
        final Result<T> result = new Result<>();
        observable.subscribe(new BaseSubscriber<T>() {
            @Override
            public void onSuccess(BaseModel<T> model) {
                result.success = model;
                result.done = true;
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<T> cacheResult) {
                result.error = e;
                result.code = code;
                result.message = message;
                result.done = true;
            }
        });
        // Every 10 ms the main looper is idled so that callbacks posted to it run; the loop stops
        // at the first callback or at the deadline.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the subscriber", result.done);
        return result;
    }
}
