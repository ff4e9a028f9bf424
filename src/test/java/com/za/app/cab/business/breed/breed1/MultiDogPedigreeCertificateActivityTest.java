/*
 * Opens the whole-litter certificate screen with a mating record built from JSON and walks the
 * form against the f5 data folder. Typing a litter size fetches that many names, applying without
 * a birth date is refused, and with a date and a coat colour applying asks how the litter is
 * handled. The agency way opens its own screen with the litter data, and the normal way sends the
 * batch with the chosen DNA option.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateAgencyModeActivity;
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F5: the whole-litter certificate asks for names by litter size; applying without a birth date is refused;
 * with date and colours it asks how the litter is handled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MultiDogPedigreeCertificateActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f5", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void namesTheLitter() throws Exception {
        // The record is parsed with Gson from a minimal JSON record and passed as the info extra
        // the screen reads on creation.
        DogBreedBusinessModel record = new com.google.gson.Gson().fromJson(
                "{\"breedCertifiedCode\":\"BR-0001\",\"breedDate\":\"2025-01-10\",\"dogBreed\":\"101\",\"malePedigreeCertified\":\"CKU-M-1\",\"femalePedigreeCertified\":\"CKU-F-1\"}",
                DogBreedBusinessModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiDogPedigreeCertificateActivity.class);
        intent.putExtra("info", record);
        MultiDogPedigreeCertificateActivity activity = Robolectric.buildActivity(MultiDogPedigreeCertificateActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        String shown = Breed1Backend.texts(screen);
        // The screen shows the record's mating number and the dam's certificate without any
        // request.
        assertTrue(shown, shown.contains("BR-0001") && shown.contains("CKU-F-1"));

        ((EditText) activity.findViewById(R.id.et_male_num)).setText("1");
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("Rex"));
        // The last request in the log is the name request, because it was the most recent thing
        // sent.
        BackendServer.Request names = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("/oa-web/api/v1/dog/birthcertificate/randomName", names.path);
        assertTrue(names.query, names.query.startsWith("maleNum=1&femaleNum=0"));

        activity.findViewById(R.id.btn_apply).performClick();
        // Applying before a birth date is picked is refused with a toast.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        // With a birth date and a coat colour, applying asks how the litter is handled; the agency way opens its screen.
        activity.findViewById(R.id.tv_birth_day).performClick();
        // The birth date picker opens as a popup window; confirming it as opened takes its preset
        // date.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn).performClick();
        Breed1Backend.waitUntil(() -> !"请选择出生日期".equals(((TextView) activity.findViewById(R.id.tv_birth_day)).getText().toString()));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_dog_color_item).performClick();
        // The colour popup fills in asynchronously, so the test waits for a colour before
        // confirming the first choice.
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("黄色"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_picker_confirm).performClick();
        activity.findViewById(R.id.btn_apply).performClick();
        Dialog handleWay = ShadowDialog.getLatestDialog();
        String asked = Breed1Backend.texts(handleWay.getWindow().getDecorView());
        // The handling dialog offers the normal way, the agency way and cancel.
        assertTrue(asked, asked.contains("请选择办理方式") && asked.contains("正常办理") && asked.contains("代办办理") && asked.contains("取消"));
        handleWay.findViewById(R.id.tv_handle_agency).performClick();
        assertFalse(handleWay.isShowing());
        Intent agency = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiDogPedigreeCertificateAgencyModeActivity.class.getName(), agency.getComponent().getClassName());
        // The agency screen receives the litter size of 1 that was typed above.
        assertEquals(1, agency.getIntExtra("num", 0));
        // The litter JSON marks the colour as chosen with colorFlag Y.
        assertTrue(agency.getStringExtra("jsonArray"), agency.getStringExtra("jsonArray").contains("\"colorFlag\":\"Y\""));

        // Handled the normal way, the litter is sent with the DNA option chosen.
        activity.findViewById(R.id.iv_dna2).performClick();
        activity.findViewById(R.id.btn_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_handle_normal).performClick();
        String sent = Breed1Backend.request(backend, "/oa-web/api/v1/dog/dogBatch/save").body;
        // The batch is sent with dnaSaveWay 1 and isDnaParentsCompare 0.
        assertTrue(sent, sent.contains("\"dnaSaveWay\":\"1\"") && sent.contains("\"isDnaParentsCompare\":\"0\""));
    }
}
