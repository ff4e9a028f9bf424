/*
 * Runs recognition end to end under Robolectric against a local backend that answers from JSON
 * files in a temporary folder. One test starts a 1:1 check with a nose id and the other a 1:N
 * search without one. Each test builds the DistinguishActivity it started and feeds it grey frames
 * through feedFramesUntilResult until it starts DistinguishSuccessActivity. It then checks the
 * request the backend recorded, opens the result screen and taps its done button to see which
 * listener callback runs.
 */
package com.valberex.dognosesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.valberex.dognosesdk.activity.DistinguishActivity;
import com.valberex.dognosesdk.activity.DistinguishSuccessActivity;
import com.valberex.dognosesdk.bean.Dog;
import com.valberex.dognosesdk.listener.DistinguishActivityDelegate;
import com.valberex.dognosesdk.listener.Distinguisher;
import com.za.app.cab.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * I8: a 1:1 recognition started the way the app starts it (Distinguisher.with(..).start(noseId)):
 * the camera's frames reach the (stand-in) detector, the nose crop is checked against the SDK
 * server, and the result screen hands the match to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DistinguishActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend answers from the temporary folder, so each test writes its answer file
        // before the SDK sends its request.
        backend = BackendServer.start(data.getRoot(), 0);
        app = RuntimeEnvironment.getApplication();
        // The SDK's server address is stored under SERVER_URL in the "dognosesdk" preferences;
        // commit writes it synchronously before recognition starts.
        app.getSharedPreferences("dognosesdk", 0).edit().putString("SERVER_URL", backend.getBaseUrl()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
    }

    @After
    public void tearDown() {
        backend.stop();
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void matchingNoseReachesTheListener() throws Exception {
        // The file path mirrors the request path, so this answer serves /dognose/nose/check with
        // code 200 and data true.
        File answer = new File(data.getRoot(), "dognose/nose/check.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "{\"code\":200,\"message\":\"\",\"data\":true}".getBytes(StandardCharsets.UTF_8));

        // The listener appends a Dog coded "reported" after whatever dogs it receives. The later
        // check of size 1 with that code therefore shows the success callback ran and was handed
        // an empty list.
        final List<Dog> found = new ArrayList<>();
        // A one-element array lets the anonymous listener record a failure that the test reads
        // afterwards.
        final boolean[] failed = {false};
        Distinguisher.with(app).setOnDistinguishResultDelegate(new DistinguishActivityDelegate.OnDistinguishResultListener() {
            @Override
            public void onDistinguishSuccess(List<Dog> dogs) {
                found.addAll(dogs);
                found.add(new Dog("reported"));
            }

            @Override
            public void onDistinguishFail() {
                failed[0] = true;
            }
        }).isDebug(true).start("nose-1");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DistinguishActivity.class.getName(), started.getComponent().getClassName());
        // The nose id reaches the recognition screen as the "code" extra; the search test's start
        // passes no id.
        assertEquals("nose-1", started.getStringExtra("code"));

        DistinguishActivity activity = Robolectric.buildActivity(DistinguishActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // camera is a public field of the activity, so the test reads it directly instead of by
        // reflection.
        assertNotNull("the camera did not start", activity.camera);

        Intent result = feedFramesUntilResult(activity);
        assertNotNull("no result screen", result);
        assertEquals(DistinguishSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isMatch", false));

        BackendServer.Request request = backend.getRequests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/dognose/nose/check", request.path);
        // The code part carries its text/plain content-type header before the blank line, so the
        // header and the value are matched as one sequence. The image file name is only checked to
        // begin with the nose id followed by "_dis_".
        assertTrue(request.body.contains("name=\"code\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nnose-1"));
        assertTrue(request.body.contains("name=\"img\"; filename=\"nose-1_dis_"));
        // Only the presence of the sign field is checked, not its value.
        assertTrue(request.body.contains("name=\"sign\""));

        DistinguishSuccessActivity success = Robolectric.buildActivity(DistinguishSuccessActivity.class, result).setup().get();
        assertEquals("识别成功", ((TextView) success.findViewById(R.id.tv_distinguish_result)).getText().toString());
        // The assertions follow the click without idling the looper, so the listener has to be
        // called during the click itself.
        success.findViewById(R.id.btn_distinguish_done).performClick();
        assertEquals(1, found.size());
        assertEquals("reported", found.get(0).getCode());
        assertTrue(!failed[0]);
    }

    @Test
    public void searchWithNoDogFoundEndsInNoMatch() throws Exception {
        File answer = new File(data.getRoot(), "dognose/nose/search.json");
        answer.getParentFile().mkdirs();
        // An empty data array is a search that finds no dog.
        Files.write(answer.toPath(), "{\"code\":200,\"message\":\"\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));

        final boolean[] failed = {false};
        Distinguisher.with(app).setOnDistinguishResultDelegate(new DistinguishActivityDelegate.OnDistinguishResultListener() {
            @Override
            public void onDistinguishSuccess(List<Dog> dogs) {
            }

            @Override
            public void onDistinguishFail() {
                failed[0] = true;
            }
        }).isDebug(true).start();

        // A 1:N search: no nose id goes along.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DistinguishActivity.class.getName(), started.getComponent().getClassName());
        DistinguishActivity activity = Robolectric.buildActivity(DistinguishActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the camera did not start", activity.camera);

        Intent result = feedFramesUntilResult(activity);
        assertNotNull("no result screen", result);
        // The first recorded request going to the search path shows that a start without a nose id
        // takes the 1:N route.
        assertEquals("/dognose/nose/search", backend.getRequests().get(0).path);
        assertEquals(DistinguishSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isSearch", false));

        DistinguishSuccessActivity noMatch = Robolectric.buildActivity(DistinguishSuccessActivity.class, result).setup().get();
        assertEquals("识别失败", ((TextView) noMatch.findViewById(R.id.tv_distinguish_result)).getText().toString());
        assertEquals("未找到匹配的犬只", ((TextView) noMatch.findViewById(R.id.tv_distinguish_detail)).getText().toString());
        noMatch.findViewById(R.id.btn_distinguish_done).performClick();
        // A search that finds no dog ends in the fail callback; success is not called with an
        // empty list.
        assertTrue(failed[0]);
    }

    /** Feeds the camera grey frames until the screen starts its result, for at most 20 s. */
    private static Intent feedFramesUntilResult(DistinguishActivity activity) throws InterruptedException {
        // Frames are sized from the camera's preview size, width*height*3/2 bytes for a 4:2:0
        // layout, and filled with a uniform grey.
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0x80);
        Intent result = null;
        long deadline = System.currentTimeMillis() + 20_000;
        // The loop stops at the first started activity or after 20 seconds. On timeout it returns
        // null, which the callers' assertNotNull reports.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(activity.camera).invokePreviewCallback(frame);
            Thread.sleep(160);
            shadowOf(Looper.getMainLooper()).idle();
            // Each round delivers a frame, waits 160 ms, runs main-thread callbacks, and only then
            // checks whether a result screen was started.
            result = shadowOf(activity).getNextStartedActivity();
        }
        return result;
    }
}
