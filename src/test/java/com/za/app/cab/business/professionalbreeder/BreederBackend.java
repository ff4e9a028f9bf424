package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.api.base.ApiManage;
import com.za.app.cab.api.base.RetrofitFactory;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What the breeder-marketplace, kennel and member tests share: the backend stand-in serving a
 * data folder of src/test/resources/breeder or member, a logged-in member, and waiting for the
 * screen to show an answer.
 */
public final class BreederBackend {

    private BreederBackend() {
    }

    /** Starts the stand-in on the data folder /breeder/NAME and points the API layer at it. */
    public static BackendServer start(String name) throws Exception {
        return startOn("/breeder/" + name);
    }

    /** The same on the data folder /member/NAME. */
    public static BackendServer startMember(String name) throws Exception {
        return startOn("/member/" + name);
    }

    private static BackendServer startOn(String folder) throws Exception {
        File data = new File(BreederBackend.class.getResource(folder).toURI());
        BackendServer backend = BackendServer.start(data, 0);
        UserManager.init(RuntimeEnvironment.getApplication());
        AppConfig.isDebug = false;
        AppConfig.baseUrl = backend.getBaseUrl();
        RetrofitFactory.getInstance().setRetrofit();
        ApiManage.getInstance().setmCKUApiService();
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }

    public static void stop(BackendServer backend) {
        backend.stop();
        UserManager.getInstance().logout();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen did not get there in time", condition.call());
    }

    /** The last request sent for path, or null. */
    public static BackendServer.Request last(BackendServer backend, String path) {
        BackendServer.Request found = null;
        for (BackendServer.Request request : backend.getRequests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** The texts of the shown text views under view, one per line. */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), builder);
            }
        }
    }
}
