package com.za.app.cab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.api.base.ApiManage;
import com.za.app.cab.api.base.RetrofitFactory;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What the area tests share: the backend stand-in serving a data folder of src/test/resources
 * with the API layer pointed at it, waiting for the screen to show an answer, and reading it.
 * Each area's helper extends this and logs in its member.
 */
public class TestBackend {

    protected TestBackend() {
    }

    /** Starts the stand-in on the data folder FOLDER (a resource path) and points the API layer at it. */
    protected static BackendServer serve(String folder) throws Exception {
        File data = new File(TestBackend.class.getResource(folder).toURI());
        BackendServer backend = BackendServer.start(data, 0);
        UserManager.init(RuntimeEnvironment.getApplication());
        AppConfig.isDebug = false;
        AppConfig.baseUrl = backend.getBaseUrl();
        RetrofitFactory.getInstance().setRetrofit();
        ApiManage.getInstance().setmCKUApiService();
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

    /** Lets answers already on their way arrive (runs the main looper for half a second). */
    public static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The request the app sent for path (waits for it). */
    public static BackendServer.Request request(BackendServer backend, String path) throws Exception {
        waitUntil(() -> find(backend, path) != null);
        return find(backend, path);
    }

    private static BackendServer.Request find(BackendServer backend, String path) {
        for (BackendServer.Request r : backend.getRequests()) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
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
