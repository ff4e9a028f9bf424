/*
 * Tests the pet edit screen against the "personal2/b16change" script, building it through open,
 * which passes the pet as a JSON string in the "model" extra. One test renames a pet through an
 * injected editor result. It checks the update request's query and multipart body, then result 1.
 * Another opens a pet with no weight or dogType to show that the screen still renders. The last
 * opens a pet with a pedigree number and checks that the pedigree row and male button are
 * disabled. It then follows the search icon through a lookup request to the dog profile screen.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import backend.BackendServer;

/**
 * B16: editing a pet, opened with the pet as JSON ("model", as the pet list hands it on): it shows
 * the pet; a new name from the text editor and the weight are sent on save, which closes with
 * result 1. A pet with a pedigree number is locked, and its search opens the dog's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyPetChangeInformationActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b16change");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    /**
     * The JSON is handed over as is; keys a test leaves out, such as weight in the second test,
     * are simply absent from it.
     */
    private PersonalMyPetChangeInformationActivity open(String pet) {
        return Robolectric.buildActivity(PersonalMyPetChangeInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalMyPetChangeInformationActivity.class).putExtra("model", pet)).setup().get();
    }

    @Test
    public void renamesThePetAndSavesIt() throws Exception {
        PersonalMyPetChangeInformationActivity activity = open(
                "{\"id\":7,\"dogName\":\"豆豆\",\"typeName\":\"柯基\",\"dogType\":\"D-7\",\"sex\":1,\"weight\":12.5}");
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        // The title joins a label and the name with three spaces, and the weight gets a kg suffix,
        // so 12.5 shows as 12.5kg.
        assertTrue(shown, shown.contains("宠物信息   豆豆") && shown.contains("柯基") && shown.contains("12.5kg"));

        activity.findViewById(R.id.activityPersonalMypetChangeinfo_name_layout).performClick();
        Intent name = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalBasicInfoReTextActivity.class.getName(), name.getComponent().getClassName());
        // The editor is started with the current name, so the user edits it rather than typing it
        // from scratch.
        assertEquals("豆豆", name.getStringExtra("text"));
        shadowOf(activity).receiveResult(name, 1, new Intent().putExtra("text", "球球"));

        ((TitleBar2ButtonsView) activity.findViewById(R.id.activityPersonalMypetChangeinfo_titlebar)).getAction().onRightButtonClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/myDog/updateMyLoveDog.do");
        assertTrue(request.query, request.query.contains("dog_name=" + URLEncoder.encode("球球", "UTF-8"))
                && request.query.contains("sex=1") && request.query.contains("weight=12.5"));
        // The id goes in the multipart body rather than the query; the body is checked for a part
        // named id and the value 7.
        assertTrue(request.body, request.body.contains("name=\"id\"") && request.body.contains("7"));
        Personal1Backend.waitUntil(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void petWithoutWeightOpens() {
        // This JSON has no weight or dogType key; the test only checks that the screen opens and
        // shows the name and breed.
        PersonalMyPetChangeInformationActivity activity = open("{\"id\":9,\"dogName\":\"小白\",\"typeName\":\"泰迪\",\"sex\":0}");
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("宠物信息   小白") && shown.contains("泰迪"));
    }

    @Test
    public void pedigreePetIsLockedAndOpensItsProfile() throws Exception {
        PersonalMyPetChangeInformationActivity activity = open(
                "{\"id\":8,\"dogName\":\"旺财\",\"typeName\":\"金毛\",\"sex\":0,\"weight\":0,\"pedigreeNum\":\"CKU-123456\"}");
        // With a pedigree number set, the pedigree row and the male button are disabled and the
        // search icon is shown.
        assertFalse(activity.findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_layout).isEnabled());
        assertFalse(activity.findViewById(R.id.activityPersonalMypetChangeinfo_male_radioButton).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_searchIcon).getVisibility());

        activity.findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_searchIcon).performClick();
        // The lookup sends the pedigree number as key; the dog id in its response is what the
        // profile screen receives.
        assertTrue(Personal1Backend.request(backend, "/oa-web/api/v1/open/myDog/getInfo").query.contains("key=CKU-123456"));
        // The profile starts only after the lookup answers, so the queue is peeked, without taking
        // the intent, until one appears.
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageDogInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("dog-88", profile.getStringExtra("dogId"));
    }
}
