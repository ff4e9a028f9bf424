/*
 * Registers a content provider under the "media" authority whose query answers with a single video
 * path. It then opens VideoSelectActivity through StartHost. The first test confirms with nothing
 * picked, then lays out the list, picks its first row, confirms again, and checks the result
 * intent. The second test registers no provider and expects the empty notice with the confirm
 * button hidden.
 */
package com.za.app.cab.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A7: the video picker lists the device's videos and hands the picked one's path back. */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {
    /**
     * Built in start() and stopped in stop() for each test.
     */
    private StartHost host;

    /** The device's media store with one video in it. */
    public static class OneVideoMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The cursor takes the caller's projection as its columns and gets one row of one value.
         * MatrixCursor throws on a row whose length differs from the column count, so this works
         * only for a one-column projection.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/puppy.mp4"});
            return cursor;
        }

        /**
         * The remaining methods do nothing, because the tests only query the store.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void picksAVideoAndHandsItsPathBack() throws Exception {
        // "media" is MediaStore's authority, so the activity's MediaStore queries resolve to this
        // provider.
        Robolectric.setupContentProvider(OneVideoMediaStore.class, "media");
        Activity activity = host.open("com.za.app.cab.media.VideoSelectActivity", "");
        host.settle();
        // Confirming before a video is picked keeps the screen open.
        assertTrue(host.clickText(activity.getWindow().getDecorView(), "确认"));
        // The first confirm only shows the "pick a video" toast; the result is checked after a
        // pick.
        assertEquals("请选择上传的视频", host.lastToast());

        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Robolectric doesn't lay this list out by itself. Measuring and laying it out at
        // 1080x1920 makes the RecyclerView create its row views, without which getChildAt(0) would
        // be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv_select).performClick();
        assertTrue(host.clickText(activity.getWindow().getDecorView(), "确认"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/DCIM/puppy.mp4", shadowOf(activity).getResultIntent().getStringExtra("videoPath"));
        // A successful pick sets RESULT_OK with the path under "videoPath" and finishes the
        // screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noVideosShowsTheEmptyNotice() throws Exception {
        // No provider is registered in this test, and the screen is expected to show "暂无数据" and
        // hide the confirm button.
        Activity activity = host.open("com.za.app.cab.media.VideoSelectActivity", "");
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("暂无数据"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_confirm).getVisibility());
    }
}
