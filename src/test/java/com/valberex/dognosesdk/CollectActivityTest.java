/*
 * Runs a nose collection end to end under Robolectric against a local backend that answers from
 * JSON files in a temporary folder. Setup points the SDK's preferences at that backend, grants
 * camera and storage permissions and registers one back camera. The test starts collection through
 * Collector, builds the CollectActivity it started, feeds grey preview frames until the listener
 * reports, then checks the requests the backend recorded. Teardown stops the backend and clears
 * the camera info so the next test does not inherit it.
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

import com.valberex.dognosesdk.activity.CollectActivity;
import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.valberex.dognosesdk.listener.Collector;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * I9: a nose collection as the app starts it (Collector.with(activity)...start(noseId, repeat,
 * liveness)): the camera helpers run the preview, three nose crops pass the liveness check and are
 * filed on the SDK server with the request fields AppUtils builds, and the new nose is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(data.getRoot(), 0);
        app = RuntimeEnvironment.getApplication();
        // commit writes the preference synchronously, so the server address is in place before the
        // collection starts.
        app.getSharedPreferences("dognosesdk", 0).edit().putString("SERVER_URL", backend.getBaseUrl()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The display-orientation assertion after setup expects this same 90.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    @After
    public void tearDown() {
        backend.stop();
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Writes an answer at root/path.json, for example "dognose/nose/liveness" becomes
     * dognose/nose/liveness.json, creating the folders first.
     */
    private void answer(String path, String json) throws IOException {
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void collectedNoseIsFiledAndReported() throws Exception {
        answer("dognose/nose/liveness", "{\"code\":200,\"message\":\"\",\"data\":true}");
        answer("dognose/dog/addFiles", "{\"code\":200,\"message\":\"\",\"data\":{\"same\":false}}");

        // A one-element array lets the anonymous listener set a value the polling loop can read;
        // each callback overwrites it with a tagged string, so only the last report counts.
        final String[] outcome = {null};
        Collector.with(app).setOnCollectResultDelegate(new CollectActivityDelegate.OnCollectResultListener() {
            @Override
            public void onCollectActive(boolean active) {
                outcome[0] = "active";
            }

            @Override
            public void onCollectSuccess(String noseId) {
                outcome[0] = "success:" + noseId;
            }

            @Override
            public void onCollectRepeat(boolean active, String originNoseId) {
                outcome[0] = "repeat:" + originNoseId;
            }

            @Override
            public void onCollectFail(int errorCode, String errorMsg) {
                outcome[0] = "fail:" + errorCode + " " + errorMsg;
            }
        }).isDebug(true).start("nose-2", true, true);

        // start only records an intent under Robolectric, so the activity has to be built from
        // that intent by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), started.getComponent().getClassName());

        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, started).setup().get();
        // Idling the main looper runs the work the activity posted during setup, so the camera
        // field is read only after that work has had its chance to set it.
        shadowOf(Looper.getMainLooper()).idle();
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        assertNotNull("the camera did not start", camera);
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        Camera.Size size = camera.getParameters().getPreviewSize();
        // A 4:2:0 preview frame takes width*height*3/2 bytes, for example 640x480 gives 460800;
        // filling it with 0x80 makes a uniform grey frame.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        long deadline = System.currentTimeMillis() + 20_000;
        // Polls for at most 20 seconds. Each round delivers a frame, sleeps 160 ms so background
        // work can proceed, then runs main-thread callbacks. No frames are delivered once the
        // activity is finishing.
        while (outcome[0] == null && System.currentTimeMillis() < deadline) {
            if (!activity.isFinishing()) {
                shadowOf(camera).invokePreviewCallback(frame);
            }
            Thread.sleep(160);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("success:nose-2", outcome[0]);
        assertTrue(activity.isFinishing());

        List<BackendServer.Request> requests = backend.getRequests();
        assertEquals("/dognose/nose/liveness", requests.get(0).path);
        BackendServer.Request files = requests.get(1);
        assertEquals("/dognose/dog/addFiles", files.path);
        // In a multipart body a field's value follows a blank line and ends with CRLF, so these
        // checks match the nose id and the "android-app" value as whole field bodies.
        assertTrue(files.body.contains("\r\n\r\nnose-2\r\n"));
        assertTrue(files.body.contains("\r\n\r\nandroid-app\r\n"));
        assertTrue(files.body.contains("name=\"catchTime\""));
        // Splitting on the image part header yields one more piece than there are matches, so a
        // result of 3 means three image files were sent.
        assertEquals(3, files.body.split("name=\"imgs\"; filename=").length - 1);
    }
}
