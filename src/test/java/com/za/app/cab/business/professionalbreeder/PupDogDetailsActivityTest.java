/*
 * Opens a pup's detail page by dogId against a backend on the p4detail data and checks the
 * rendered listing. The check covers city, breed, coat colour, tags and description, and both
 * parents' pedigree numbers masked in the middle. Waiting for the kennel name covers the
 * asynchronous load.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.PupDogDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** P4: a pup's page shows the listing with its parents' pedigree numbers partly masked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PupDogDetailsActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p4detail");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void showsThePupWithMaskedParents() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PupDogDetailsActivity.class).putExtra("dogId", "pup-1");
        PupDogDetailsActivity activity = Robolectric.buildActivity(PupDogDetailsActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("阳光犬舍"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        // The parents' numbers must appear as CKU-12****678 and CKU-87****321: the start and end
        // are kept and four stars stand in the middle.
        assertTrue(shown, shown.contains("上海") && shown.contains("柯基") && shown.contains("毛色：黄白")
                && shown.contains("CKU-12****678") && shown.contains("CKU-87****321") && shown.contains("冠军后代")
                && shown.contains("活泼亲人"));
    }
}
