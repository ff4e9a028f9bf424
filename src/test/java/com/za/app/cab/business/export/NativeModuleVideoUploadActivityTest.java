/*
 * Runs the React Native video upload from the JavaScript call, through the picker screen, and back
 * to the promise. upload() writes the video bytes, calls videoUpload on the bridge module and
 * opens the screen it starts for a result. It then answers the system pick with a content URI that
 * PickedVideos resolves to the cached file, waits for the screen to finish and hands its result
 * back to the React host. The test checks the token, dir and PUT requests on the f14upload
 * backend, then restarts on f14denied to see the rejection and the failure toast.
 */
package com.za.app.cab.business.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.cab.utils.Navigator;
import com.app.cab.utils.ReactHostActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.za.app.cab.R;
import com.za.app.cab.activity.React.DataTransferModule;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.Breed2Backend;
import com.za.app.cab.business.export.activity.NativeModuleVideoUploadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendServer;

/**
 * F14: the React Native page's video upload takes a picked video, puts it in the object store and
 * answers the page with its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class NativeModuleVideoUploadActivityTest {

    /**
     * Written before each upload; the PUT body must equal these bytes read as UTF-8.
     */
    private static final byte[] VIDEO = {0, 0, 0, 24};
    /**
     * Static because Robolectric creates PickedVideos itself, so the provider can reach the file
     * only through class state; the test sets it before the provider is registered.
     */
    private static File video;
    /**
     * Reassigned partway through the test to the f14denied server, so tearDown stops whichever one
     * is running.
     */
    private BackendServer backend;

    /** The media store answering the picked video's file path. */
    public static class PickedVideos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query, whatever its URI or projection, gets one row whose DATA column is the
         * cached video's path; this is how the picked content URI becomes a file path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{video.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports an mp4 type for every URI.
            return "video/mp4";
        }

        /**
         * No writes are expected, so these return null or 0 and change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f14upload");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void uploadsThePickedVideoAndAnswersThePromiseWithItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the flow starts, so any check the upload screen makes on these
        // permissions passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        video = new File(app.getCacheDir(), "picked.mp4");
        // Registers a duration of 12000 ms for that path, so reading the video's length through
        // MediaMetadataRetriever returns a value under Robolectric.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        Robolectric.setupContentProvider(PickedVideos.class, MediaStore.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The React host is opened the way the app opens it, through Navigator, and is built from
        // the intent the plain caller started.
        Navigator.startReactActivity(caller, "ExportCertificate");
        ReactHostActivity rnScreen = Robolectric.buildActivity(ReactHostActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // Index 0 holds the resolved map; its vodUrl is the object name under which the video was
        // stored.
        ReadableMap vodUrl = upload(rnScreen)[0];
        // The order is checked: the security token is fetched first, then the upload dir for the
        // business code.
        assertEquals("/api/sys-user-service/upload/securityToken", backend.getRequests().get(0).path);
        assertEquals("/api/sys-user-service/upload/dir", backend.getRequests().get(1).path);
        assertTrue(backend.getRequests().get(1).query.contains("businessCode=exportCertificate"));
        // The stand-in's object store got the video under the bucket and dir of the dir answer.
        BackendServer.Request put = Breed2Backend.last(backend, "/videos/export/" + vodUrl.getString("vodUrl"));
        assertEquals("PUT", put.method);
        assertEquals(new String(VIDEO, StandardCharsets.UTF_8), put.body);

        // The store refusing the upload: the failure is shown and the page is told it was cancelled.
        Breed2Backend.stop(backend);
        // The second upload runs the whole flow again, now against the f14denied data.
        backend = Breed2Backend.start("f14denied");
        // Index 1 holds the rejection map, and code 300 is what the page receives when the store
        // refuses.
        assertEquals("300", upload(rnScreen)[1].getString("code"));
        // The toast appears asynchronously, so its text is polled.
        Breed2Backend.waitUntil(() -> "视频上传失败!!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The page's JavaScript calls videoUpload; the video is picked in the screen that opens, whose
     * result goes back to the page. Returns what the promise resolved and rejected with.
     */
    private ReadableMap[] upload(ReactHostActivity rnScreen) throws Exception {
        // Written on each call, so every upload finds the bytes at the path the provider returns.
        Files.write(video.toPath(), VIDEO);
        // The resolve callback fills slot 0 and the reject callback fills slot 1; a slot that
        // stays null means that callback was not called.
        ReadableMap[] answers = new ReadableMap[2];
        rnScreen.getNativeModule(DataTransferModule.class).videoUpload(
                Arguments.makeNativeMap(Collections.<String, Object>singletonMap("businessCode", "exportCertificate")),
                new PromiseImpl(args -> answers[0] = (ReadableMap) args[0], args -> answers[1] = (ReadableMap) args[0]));
        // videoUpload starts the upload screen for a result from the React host, and this intent
        // is reused to deliver the result back.
        Intent intent = shadowOf(rnScreen).getNextStartedActivityForResult().intent;
        Activity activity = Robolectric.buildActivity(NativeModuleVideoUploadActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_select_video).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());

        // Answers the system picker as if a video had been picked; the URI is then resolved
        // through PickedVideos.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        // The upload runs after the result is received, so the test polls until the screen
        // finishes itself.
        Breed2Backend.waitUntil(activity::isFinishing);
        // Forwards the finished screen's code and data to the React host, so the module can settle
        // the promise.
        shadowOf(rnScreen).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return answers;
    }
}
