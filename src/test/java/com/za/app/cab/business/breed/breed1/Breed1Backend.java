package com.za.app.cab.business.breed.breed1;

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
 * What the breeding tests of part 1 share: the backend stand-in serving the data folder
 * src/test/resources/breed1/NAME, a logged-in member with a valid membership, and waiting for the
 * screen to show an answer.
 */
final class Breed1Backend {

    private Breed1Backend() {
    }

    static BackendServer start(String name, int cardType) throws Exception {
        File data = new File(Breed1Backend.class.getResource("/breed1/" + name).toURI());
        BackendServer backend = BackendServer.start(data, 0);
        UserManager.init(RuntimeEnvironment.getApplication());
        AppConfig.isDebug = false;
        AppConfig.baseUrl = backend.getBaseUrl();
        RetrofitFactory.getInstance().setRetrofit();
        ApiManage.getInstance().setmCKUApiService();
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setName("王五");
        user.setPhone("13800000000");
        user.setCardType(cardType);
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }

    static void stop(BackendServer backend) {
        backend.stop();
        UserManager.getInstance().logout();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen did not get there in time", condition.call());
    }

    /** The texts of the shown text views under view, one per line. */
    static String texts(View view) {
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

    static String lastPath(BackendServer backend) {
        return backend.getRequests().get(backend.getRequests().size() - 1).path;
    }
}
