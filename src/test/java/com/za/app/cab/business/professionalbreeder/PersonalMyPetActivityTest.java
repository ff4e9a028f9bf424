/*
 * Checks that the sold-dogs screen asks for the member's dogs with a sold filter and shows each
 * breed in parentheses along with the total count. It opens the activity with no intent and uses a
 * backend started from the p3 data for each test.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertTrue;

import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.PersonalMyPetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** P3: the member's sold dogs are listed with their count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyPetActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p3");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void listsTheSoldDogs() throws Exception {
        PersonalMyPetActivity activity = Robolectric.buildActivity(PersonalMyPetActivity.class).setup().get();
        // Waits for the dog's name because the list fills in after the request returns.
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("Buddy"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("(拉布拉多)") && shown.contains("共1只"));
        String query = BreederBackend.last(backend, "/oa-web/api/v1/breeder/myDog").query;
        // Only the word sold is looked for in the query, so the parameter's name is not pinned
        // down.
        assertTrue(query, query.contains("sold"));
    }
}
