/*
 * Drives the whole-litter agency screen under Robolectric against a backend server that is started
 * before each test and stopped after it. The single test builds the launching intent itself,
 * including a bean that Gson parses from JSON. It then checks that tapping the explain icon opens
 * a dialog showing the screen's explanation string and a 知道了 button. Confirming that dialog must
 * close it.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateAgencyModeActivity;
import com.za.app.cab.business.breed.bean.MultiDogAgencyModeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** F5: the whole-litter agency screen explains each DNA option in a message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MultiDogPedigreeCertificateAgencyModeActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Starts the server under the f5 case before the activity is built, so requests made
        // during setup() reach it.
        backend = Breed1Backend.start("f5", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void explainsTheParentsComparison() throws Exception {
        // Gson fills the bean's fields from matching JSON keys and ignores keys that match no
        // field.
        MultiDogAgencyModeBean bean = new com.google.gson.Gson().fromJson(
                "{\"urgent\":\"0\",\"useCouponNum\":\"0\",\"dogBirthday\":\"2025-03-01\",\"fmdogBreedCertifiedCode\":\"BR-0001\",\"ecertFlag\":\"0\",\"cabPassportType\":\"0\",\"haddleWay\":\"1\"}",
                MultiDogAgencyModeBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiDogPedigreeCertificateAgencyModeActivity.class);
        // num 1 matches the single dog described in the jsonArray extra below.
        intent.putExtra("num", 1);
        intent.putExtra("fmdogBreedCertifiedCode", "BR-0001");
        intent.putExtra("dogBreed", "101");
        intent.putExtra("jsonArray", "[{\"dogGender\":\"1\",\"dogEnName\":\"Rex\",\"colorFlag\":\"Y\"}]");
        intent.putExtra("multiDogAgencyBean", bean);
        // setup() runs create, start and resume, so the layout and its click listeners exist
        // before the click below.
        MultiDogPedigreeCertificateAgencyModeActivity activity = Robolectric.buildActivity(MultiDogPedigreeCertificateAgencyModeActivity.class, intent).setup().get();

        activity.findViewById(R.id.ivExplain).performClick();
        // getLatestDialog returns the dialog shown most recently, which is the one the click just
        // opened.
        Dialog message = ShadowDialog.getLatestDialog();
        String shown = Breed1Backend.texts(message.getWindow().getDecorView());
        // The collected text is the failure message, so a failing run shows what the dialog
        // displayed.
        assertTrue(shown, shown.contains(activity.getString(R.string.mul_dog_agency_explain)) && shown.contains("知道了"));
        message.findViewById(R.id.btn_dialog_confirm).performClick();
        // Checking isShowing proves the confirm button dismisses the dialog, not just that the
        // button is present.
        assertFalse(message.isShowing());
    }
}
