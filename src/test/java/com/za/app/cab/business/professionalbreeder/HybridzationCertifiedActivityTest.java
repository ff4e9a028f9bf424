/*
 * Drives the stud-picker screen against a local backend. It opens the activity for breed B01 and
 * waits for the server's stud list to render, then checks that the request carried the breed. It
 * then taps a row and reads back what the activity hands to its caller. setUp starts a backend on
 * the p2stud data and tearDown stops it, so each test gets its own server and request log.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.HybridzationCertifiedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** P2: the member's stud dogs of the chosen breed are listed and the tapped one goes back to the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HybridzationCertifiedActivityTest {

    /**
     * Replaced in every setUp; it records the requests the activity made so the test can inspect
     * the latest one for a path.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p2stud");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void returnsTheTappedStud() throws Exception {
        // As StudDogAddInformationActivity opens it for the picked breed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridzationCertifiedActivity.class).putExtra("dogBreed", "B01");
        HybridzationCertifiedActivity activity = Robolectric.buildActivity(HybridzationCertifiedActivity.class, intent).setup().get();
        // The list fills in after the request returns, so the checks wait until the stud's name
        // appears in the rendered text.
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("Golden Rex"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("CKU-55") && shown.contains("共1只公犬符合条件"));
        // last gives the most recent request to that path, and the breed must travel in its query
        // string.
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/breeder/studDog/getMaleDogByDogBreed").query.contains("dogBreed=B01"));

        // Row 0 of the list is its header.
        ListView list = activity.findViewById(R.id.listview);
        // Position 1 is the first stud because position 0 is the header; performItemClick calls
        // the item-click listener directly, without touch handling.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(activity.isFinishing());
        // The activity must finish with result code 1000, and its result intent carries the picked
        // stud's certificate code, dog id and city.
        assertEquals(1000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("CKU-55", result.getStringExtra("pedigreeCertifiedCode"));
        assertEquals("d5", result.getStringExtra("dogId"));
        assertEquals("天津", result.getStringExtra("city"));
    }
}
