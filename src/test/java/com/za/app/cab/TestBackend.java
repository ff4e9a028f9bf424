package com.za.app.cab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.kevin.crop.UCrop;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiManage;
import com.za.app.cab.api.base.RetrofitFactory;
import com.za.app.cab.business.professionalbreeder.activity.UCropActivity1;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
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

    /**
     * Answers the album chooser that form started with picture, then confirms the crop screen the
     * form opens next and hands its result back, as a user picking and cropping a photo does.
     */
    public static void answerAlbumAndCrop(Activity form, File picture) {
        Intent chooser = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(form).getNextStartedActivity();
        // The crop lands in the app's folder, which the app makes at start after the privacy consent.
        new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()).getParentFile().mkdirs();
        UCropActivity1 cropScreen = Robolectric.buildActivity(UCropActivity1.class, crop).setup().get();
        cropScreen.findViewById(R.id.tv_crop_confirm).performClick();
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
    }

    /**
     * AppConfig's folders were fixed when the class first loaded, in an earlier test's storage, and
     * the FileProvider keeps its roots from its first use: points both at the app's folder again.
     */
    public static void storageAtAppFolder() {
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.APP_DIR).getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
}
