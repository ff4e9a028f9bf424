package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateActivity;
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F5: the whole-litter certificate asks for names by litter size; applying without a birth date is refused. */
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
        DogBreedBusinessModel record = new com.google.gson.Gson().fromJson(
                "{\"breedCertifiedCode\":\"BR-0001\",\"breedDate\":\"2025-01-10\",\"malePedigreeCertified\":\"CKU-M-1\",\"femalePedigreeCertified\":\"CKU-F-1\"}",
                DogBreedBusinessModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiDogPedigreeCertificateActivity.class);
        intent.putExtra("info", record);
        MultiDogPedigreeCertificateActivity activity = Robolectric.buildActivity(MultiDogPedigreeCertificateActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        String shown = Breed1Backend.texts(screen);
        assertTrue(shown, shown.contains("BR-0001") && shown.contains("CKU-F-1"));

        ((EditText) activity.findViewById(R.id.et_male_num)).setText("1");
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("Rex"));
        BackendServer.Request names = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("/oa-web/api/v1/dog/birthcertificate/randomName", names.path);
        assertTrue(names.query, names.query.startsWith("maleNum=1&femaleNum=0"));

        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
    }
}
