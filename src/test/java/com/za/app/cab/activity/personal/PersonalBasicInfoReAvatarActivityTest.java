/*
 * Covers the avatar screen as opened from complete-profile, in Robolectric against a local
 * backend. Saving before a picture is chosen only toasts. The album entry of the choose sheet is
 * then answered with a real PNG and a crop result, after which saving posts a multipart upload.
 * The screen finishes with result 1, and the stored user carries the avatar URL from the server's
 * reply.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.session.UserManager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;

/**
 * B8: the member's avatar, opened from complete-profile: saving with no picture asks for one; an
 * album picture, cropped, is uploaded and becomes the member's avatar (result 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalBasicInfoReAvatarActivityTest {
    /**
     * Each run gets its own directory for the album picture, and JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b8avatar");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void uploadsACroppedAlbumPicture() throws Exception {
        // Both storage permissions are granted on the application before any screen is built, so
        // the album path runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalCompleteActivity profile = Robolectric.buildActivity(PersonalCompleteActivity.class).setup().get();
        // The avatar screen is started by the profile screen's avatar tap, and its intent is
        // reused below so the screen gets the same extras it would in the app.
        profile.findViewById(R.id.iv_avatar).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        PersonalBasicInfoReAvatarActivity activity = Robolectric.buildActivity(PersonalBasicInfoReAvatarActivity.class, open).setup().get();
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("修改头像"));
        activity.findViewById(R.id.btn_save).performClick();
        // With no picture chosen, saving only raises this toast; no upload is looked up at this
        // point.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_choose).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.ll_sheet_items)).getChildAt(1).performClick();
        Personal1Backend.settle();
        // A real 400 by 300 PNG is written, so the album answer points at a file that can be
        // decoded.
        File picture = folder.newFile("me.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture is fed back to the activity both as the album result and as the crop result.
        Personal1Backend.answerAlbumAndCrop(activity, picture);

        activity.findViewById(R.id.btn_save).performClick();
        BackendServer.Request upload = Personal1Backend.request(backend, "/caibmobile/user/update_avatar.do");
        assertEquals("POST", upload.method);
        // The multipart part must carry the filename the screen sets, update_avatar.jpg, whatever
        // the picked file was called.
        assertTrue(upload.body, upload.body.contains("filename=\"update_avatar.jpg\""));
        Personal1Backend.waitUntil(activity::isFinishing);
        // Result 1 goes back to the complete-profile screen, and the toast confirms the change.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The user kept by UserManager must now hold the URL from the server's reply.
        assertEquals("http://127.0.0.1:9/avatar/new.jpg", UserManager.getInstance().getUser().getAvatar());
    }
}
