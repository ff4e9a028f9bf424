/*
 * Runs the pet avatar screen in mode 11 through a full album pick, with no backend. Storage
 * permissions are granted first. The action sheet's album item leads to a chooser that wraps a
 * GET_CONTENT intent, and a real PNG written to a temporary file is returned as the picked
 * picture. The crop screen is then built from the intent the avatar screen started, confirmed, and
 * its result handed back. Confirming the avatar then finishes with result 1 and a 250 by 250
 * bitmap.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.kevin.crop.UCrop;
import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.UCropActivity1;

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

/**
 * B16: the pet avatar screen, opened from adding a pet: with nothing picked it says so; "change"
 * offers album and camera, the album picture goes through the crop screen and comes back as the
 * avatar with result 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyPetChangeAvatarActivityTest {
    /**
     * Holds the generated picture; JUnit deletes the folder after the test, so no image is left
     * behind between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void picksAlbumPictureThroughCrop() throws Exception {
        // Both storage permissions are granted before the screen is built, so the album path runs
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalMyPetChangeAvatarActivity activity = Robolectric.buildActivity(PersonalMyPetChangeAvatarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalMyPetChangeAvatarActivity.class).putExtra("mode", 11)).setup().get();
        activity.findViewById(R.id.button_confirm).performClick();
        // Confirming before any picture is chosen gives the not-modified toast.
        assertEquals("信息未修改", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.button_camera).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        String shown = Personal1Backend.texts(sheet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("从相册选择") && shown.contains("拍照") && shown.contains("取消"));
        ((ViewGroup) sheet.findViewById(R.id.ll_sheet_items)).getChildAt(1).performClick();
        assertFalse(sheet.isShowing());
        // Idling the main looper runs any work the sheet posted, so the chooser intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent album = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        assertEquals("image/*", album.getType());

        File picture = folder.newFile("dog.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A real 400 by 300 image is written so the crop step has a non-square picture to cut
            // down.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity1.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(picture), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // The crop screen cuts it square and writes it to the output it was given, in the app's
        // folder (made at start once the privacy notice is agreed to).
        new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()).getParentFile().mkdirs();
        // The crop screen is built from the very intent the avatar screen started, so it gets the
        // same input and output URIs.
        UCropActivity1 cropScreen = Robolectric.buildActivity(UCropActivity1.class, crop).setup().get();
        cropScreen.findViewById(R.id.tv_crop_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop screen's own result intent is passed back unchanged, so whatever it put there
        // reaches the avatar screen.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        activity.findViewById(R.id.button_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Bitmap avatar = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        // The 400 by 300 picture comes back as 250 by 250, square after the crop and the avatar
        // screen have handled it.
        assertEquals(250, avatar.getWidth());
        assertEquals(250, avatar.getHeight());
    }
}
