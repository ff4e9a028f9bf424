package com.za.app.cab.business.cooperativeagency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.activity.RecordVideoActivity;
import com.za.app.cab.session.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * I5: the record screen records while its ring runs, then plays the clip back and hands its path
 * back (result 10). Nothing in the app opens this screen yet; it is opened as its manifest entry
 * allows, with no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {

    @Test
    public void theRingRecordsThenOffersTheClip() {
        Activity screen = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();
        assertTrue(texts(screen), texts(screen).contains("视频录制"));
        // The surface the camera draws on, as the system reports it.
        SurfaceView surface = screen.findViewById(R.id.surface_view);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        String clip = AppConfig.VIDEO_DIR + "video.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(31000, 0));

        screen.findViewById(R.id.view_countdown).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.iv_preview_cover).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.confirm_btn).getVisibility());
        // The ring runs out after 31 s: the recording stops and the clip can be confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm_btn).getVisibility());

        screen.findViewById(R.id.confirm_btn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals(clip, shadowOf(screen).getResultIntent().getStringExtra("videoPath"));
    }

    private static String texts(Activity screen) {
        return com.za.app.cab.TestBackend.texts(screen.getWindow().getDecorView());
    }
}
