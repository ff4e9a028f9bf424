/*
 * Drives the pup activation and listing screens against a local backend; each test starts its own
 * data set and the shared tearDown stops whichever server is current. The update tests load a
 * record by birth code and edit it. They then restart the backend on p5updated before submitting,
 * so the PUT gets the update's answer, and check that the PUT keeps the loaded fields. The
 * new-record tests check that submitting is refused without photos or with a price not in whole
 * hundreds. They also check that a complete listing with three album photos is POSTed and opens
 * PupActiveSuccessActivity.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.sku.activity.InputAndEditActiveInfoActivity;
import com.za.app.cab.business.sku.activity.InputAndEditPutawayInfoActivity;
import com.za.app.cab.business.sku.activity.PupActiveSuccessActivity;
import com.za.app.cab.business.sku.activity.UpdateActiveInfoActivity;
import com.za.app.cab.business.sku.activity.UpdatePutawayPupActivity;
import com.za.app.cab.session.AppConfig;

import org.junit.After;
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
import java.util.Calendar;

import backend.BackendServer;

/**
 * P5: a pup's activation data and its listing are shown and updated; activating without the standard
 * photos is refused; a new listing with its photos is uploaded, submitted and confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PupActivationTest {
    /**
     * JUnit creates and deletes this folder around each test; only the photo test writes a file
     * into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * There is no setUp; each test assigns this first, and tearDown stops whichever server it
     * holds at the end, including a restarted one.
     */
    private BackendServer backend;

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void updatesTheActivationInfo() throws Exception {
        backend = BreederBackend.start("p5update");
        // The screen reads the pup's birth code as "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActiveInfoActivity.class)
                .putExtra("id", "NB-2024-001").putExtra("businessState", "1");
        UpdateActiveInfoActivity update = Robolectric.buildActivity(UpdateActiveInfoActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(update.getWindow().getDecorView()).contains("拉布拉多"));
        String shown = BreederBackend.texts(update.getWindow().getDecorView());
        assertTrue(shown, shown.contains("NB-2024-001") && shown.contains("1200"));
        // The load is a request to dogActivation that sends the id extra as birthCode.
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/dog/dogActivation").query.contains("birthCode=NB-2024-001"));

        // A second vaccine: its date comes from the date picker (it opens on January 1st of this year).
        update.findViewById(R.id.immuneDateEdit).performClick();
        // The date picker is a popup window, found through the application shadow as its latest
        // popup rather than among the activity's views.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String offered = BreederBackend.texts(picker);
        assertTrue(offered, offered.contains("请选择疫苗时间") && offered.contains("取消") && offered.contains("确定"));
        // Confirming without scrolling keeps the picker's first date, January 1st of the current
        // year.
        picker.findViewById(R.id.confirm_btn).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The expected text is the year followed by -1-1, with unpadded month and day rather than
        // -01-01.
        String picked = Calendar.getInstance().get(Calendar.YEAR) + "-1-1";
        assertEquals(picked, ((EditText) update.findViewById(R.id.immuneDateEdit)).getText().toString());
        ((EditText) update.findViewById(R.id.immuneNameEdit)).setText("妙三多");

        // The update's answer comes from the next data folder (the same path answers the load).
        BreederBackend.stop(backend);
        // The same path answers both the load and the update, so a server restarted on p5updated
        // is needed to give the PUT its reply.
        backend = BreederBackend.start("p5updated");
        update.findViewById(R.id.submitButton).performClick();
        // isFinishing turns true once the answered update closes the screen, so the wait also
        // covers the round trip.
        BreederBackend.waitUntil(update::isFinishing);
        BackendServer.Request put = BreederBackend.last(backend, "/oa-web/api/v1/dog/dogActivation");
        assertEquals("PUT", put.method);
        // Nothing on screen set the front picture, price, state or 卫佳, so they must be carried
        // over into the PUT from what was loaded.
        assertTrue(put.body, put.body.contains("\"birthCode\":\"NB-2024-001\"") && put.body.contains("\"frontPic\":\"f1.jpg\"")
                && put.body.contains("\"price\":\"1200\"") && put.body.contains("\"state\":\"1\"") && put.body.contains("卫佳"));
        // The second vaccine goes out with the picked date and the typed name.
        assertTrue(put.body, put.body.contains(picked) && put.body.contains("妙三多"));
    }

    @Test
    public void updatesThePutawayListing() throws Exception {
        backend = BreederBackend.start("p5update");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePutawayPupActivity.class)
                .putExtra("id", "NB-2024-001").putExtra("businessState", "1");
        UpdatePutawayPupActivity update = Robolectric.buildActivity(UpdatePutawayPupActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(update.getWindow().getDecorView()).contains("拉布拉多"));

        // Restarted for the same reason: the PUT needs the p5updated answer on the shared path.
        BreederBackend.stop(backend);
        backend = BreederBackend.start("p5updated");
        update.findViewById(R.id.activity_update_putaway_pup_submit_button).performClick();
        BreederBackend.waitUntil(update::isFinishing);
        BackendServer.Request put = BreederBackend.last(backend, "/oa-web/api/v1/dog/dogActivation");
        assertEquals("PUT", put.method);
        // The listing update must keep the side picture and carry type 2.
        assertTrue(put.body, put.body.contains("\"birthCode\":\"NB-2024-001\"") && put.body.contains("\"sidePic\":\"s1.jpg\"")
                && put.body.contains("\"type\":\"2\""));
    }

    @Test
    public void activationWithoutStandardPhotosIsRefused() throws Exception {
        backend = BreederBackend.start("p5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputAndEditActiveInfoActivity.class).putExtra("id", "NB-2024-002");
        InputAndEditActiveInfoActivity form = Robolectric.buildActivity(InputAndEditActiveInfoActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(form.getWindow().getDecorView()).contains("金毛寻回犬"));
        assertTrue(BreederBackend.texts(form.getWindow().getDecorView()).contains("NB-2024-002"));
        // Submitting at once, with no photos picked, must be stopped on the device.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传完犬只的标准照片", ShadowToast.getTextOfLatestToast());
        // last returns null, so no request of any method reached dogActivation; the form's own
        // load did not use that path either.
        assertNull(BreederBackend.last(backend, "/oa-web/api/v1/dog/dogActivation"));
    }

    @Test
    public void aPutawayPriceIsRoundedUpToWholeHundreds() throws Exception {
        backend = BreederBackend.start("p5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputAndEditPutawayInfoActivity.class).putExtra("id", "NB-2024-002");
        InputAndEditPutawayInfoActivity form = Robolectric.buildActivity(InputAndEditPutawayInfoActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(form.getWindow().getDecorView()).contains("金毛寻回犬"));
        EditText price = (EditText) form.findViewById(R.id.et_price);
        price.setText("1250");
        form.findViewById(R.id.btn_submit).performClick();
        // 1250 is not a multiple of 100, so the form shows the toast, rewrites the field to the
        // next hundred up, 1300, and does not submit.
        assertEquals("请填写整百金额", ShadowToast.getTextOfLatestToast());
        assertEquals("1300", price.getText().toString());
        assertNull(BreederBackend.last(backend, "/oa-web/api/v1/dog/dogActivation"));
    }
    @Test
    public void aPutawayWithItsPhotosIsSubmitted() throws Exception {
        backend = BreederBackend.start("p5putaway");
        Application app = RuntimeEnvironment.getApplication();
        // Granting the storage permissions through the shadow lets the album choice go on without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Makes sure AppConfig.IMAGE_DIR exists before any photo is handled.
        new File(AppConfig.IMAGE_DIR).mkdirs();
        File picture = folder.newFile("pup.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A real 400x300 PNG is written so the picked file decodes as an image.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, InputAndEditPutawayInfoActivity.class).putExtra("id", "NB-2024-002");
        InputAndEditPutawayInfoActivity form = Robolectric.buildActivity(InputAndEditPutawayInfoActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(form.getWindow().getDecorView()).contains("金毛寻回犬"));
        ((EditText) form.findViewById(R.id.et_price)).setText("1300");

        // The three standard photos, each picked from the album and cropped.
        for (int id : new int[]{R.id.iv_front, R.id.iv_side, R.id.iv_back}) {
            form.findViewById(id).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_items)).getChildAt(1).performClick();
            // Idling the main looper runs the posted work from the sheet click before the album
            // and crop results are fed in.
            shadowOf(Looper.getMainLooper()).idle();
            BreederBackend.answerAlbumAndCrop(form, picture);
        }
        form.findViewById(R.id.btn_submit).performClick();
        BreederBackend.waitUntil(form::isFinishing);
        BackendServer.Request post = BreederBackend.last(backend, "/oa-web/api/v1/dog/dogActivation");
        assertEquals("POST", post.method);
        // The front picture is sent as pic-1 rather than a local path, with the typed price, the
        // city 上海 and type 2.
        assertTrue(post.body, post.body.contains("\"birthCode\":\"NB-2024-002\"") && post.body.contains("\"frontPic\":\"pic-1\"")
                && post.body.contains("\"price\":\"1300\"") && post.body.contains("\"city\":\"上海\"") && post.body.contains("\"type\":\"2\""));

        // The success screen is built from the exact intent the form started, to check its message
        // and that its done button finishes it.
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(PupActiveSuccessActivity.class.getName(), done.getComponent().getClassName());
        PupActiveSuccessActivity success = Robolectric.buildActivity(PupActiveSuccessActivity.class, done).setup().get();
        assertTrue(BreederBackend.texts(success.getWindow().getDecorView()).contains("幼犬上架信息已提交，请等待审核"));
        success.findViewById(R.id.btn_pup_active_success_done).performClick();
        assertTrue(success.isFinishing());
    }
}
