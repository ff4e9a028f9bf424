/*
 * Walks the add-pet form through picking one of the member's registered dogs and back. The form's
 * add button starts the dog list screen, which is then built from the very intent the form
 * started, so it receives whatever extras the form put there. After a row is tapped, its result
 * intent is handed back to the form with receiveResult, standing in for the system delivering the
 * result. The form's visible text is then checked.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * B16: adding a pet from the member's registered CKU dogs: the list of the member's dogs, and the
 * one tapped fills breed, pedigree number, sex and birthday of the new pet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMypetAddCkudogActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Loads this flow's server fixtures; tearDown stops this server the same way as the other
        // screens' servers.
        backend = PayBackend.start("personal2/b16cku");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void registeredDogFillsThePet() throws Exception {
        PersonalMyPetAddInformationActivity form = Robolectric.buildActivity(PersonalMyPetAddInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalMyPetAddInformationActivity.class)).setup().get();
        form.findViewById(R.id.add_dog_btn).performClick();
        // The next started activity is the pick request; it is reused below, both to build the
        // list screen and as the request intent when the result is returned.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(PersonalMypetAddCkudogActivity.class.getName(), pick.getComponent().getClassName());

        PersonalMypetAddCkudogActivity dogs = Robolectric.buildActivity(PersonalMypetAddCkudogActivity.class, pick).setup().get();
        // The dog list is requested by the logged-in member's number, here M-0002.
        assertTrue(Personal1Backend.request(backend, "/caibmobile/dogRelated/getDogListByLoginUser.do").query.contains("userNum=M-0002"));
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(dogs.getWindow().getDecorView()).contains("闪电"));
        String shown = Personal1Backend.texts(dogs.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的CKU犬只") && shown.contains("CKU-555"));
        ((View) dogs.findViewById(R.id.tv_line_title).getParent()).performClick();
        // Tapping the row, through the parent of its title view, finishes the list screen with
        // result code 1.
        assertTrue(dogs.isFinishing());
        assertEquals(1, shadowOf(dogs).getResultCode());
        Intent dog = shadowOf(dogs).getResultIntent();
        assertEquals("BC-1", dog.getStringExtra("typecode"));
        // The default of -1 keeps a missing extra from passing as a valid sex value.
        assertEquals(1, dog.getIntExtra("sex", -1));

        shadowOf(form).receiveResult(pick, 1, dog);
        shown = Personal1Backend.texts(form.getWindow().getDecorView());
        // The breed shows by its name although the result carried only the code BC-1, alongside
        // the pedigree number and the birth year.
        assertTrue(shown, shown.contains("边境牧羊犬") && shown.contains("CKU-555") && shown.contains("2020"));
        // Once a dog is filled in, the form shows its edit button.
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_dog_btn).getVisibility());
    }
}
