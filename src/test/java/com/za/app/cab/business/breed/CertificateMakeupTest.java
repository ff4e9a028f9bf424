/*
 * Exercises the certificate make-up screens. Each test starts its own backend on a different data
 * folder, so there is no @Before, and tearDown stops whichever one the test started. The list test
 * waits for the second request number and checks the rest of that snapshot. The pick test goes
 * from the type screen to the dog filter list and checks the filter query and the row tap. The
 * form test opens the change form the way the filter list does and checks the POST and the preview
 * it starts.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.CertificateMakeConfimInfoActivity;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateApplyTypeActivity;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateCKUDogFilterListActivity;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateChangeActivity;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateMakeupListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** F7: the make-up list shows the member's requests; a dog is picked for a type; the form sends the picked dog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class CertificateMakeupTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void listShowsTheRequests() throws Exception {
        backend = Breed2Backend.start("f7");
        CertificateMakeupListActivity activity = Robolectric.buildActivity(CertificateMakeupListActivity.class).setup().get();
        // Waiting on CKU-NEW-0002 ensures the list has been drawn. The later assertions read the
        // same text snapshot for the other request's number, type and date.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-NEW-0002"));

        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("CKU-OLD-0001"));
        assertTrue(shown, shown.contains("丢失补做"));
        assertTrue(shown, shown.contains("2024-03-04"));
    }

    @Test
    public void lostCertificatePicksOneOfTheMembersDogs() throws Exception {
        backend = Breed2Backend.start("f7pick");
        CertificateApplyTypeActivity types = Robolectric.buildActivity(CertificateApplyTypeActivity.class).setup().get();
        // layout3 leads to the lost-certificate filter, as the changeType=2 in the query below
        // shows.
        types.findViewById(R.id.layout3).performClick();
        Intent pick = shadowOf(types).getNextStartedActivity();
        assertEquals(CertificateCKUDogFilterListActivity.class.getName(), pick.getComponent().getClassName());

        CertificateCKUDogFilterListActivity list = Robolectric.buildActivity(CertificateCKUDogFilterListActivity.class, pick).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(list.getWindow().getDecorView()).contains("血统证书号：CKU-OLD-0001"));
        assertTrue(Breed2Backend.texts(list.getWindow().getDecorView()).contains("您名下共有1只犬 符合条件"));
        // The dog query is found by path because other requests are recorded too. It must ask for
        // page 1 and pass the make-up type.
        BackendServer.Request query = backend.getRequests().stream().filter(r -> r.path.equals("/oa-web/api/v1/dog/dog")).findFirst().get();
        assertTrue(query.query, query.query.contains("pageNo=1") && query.query.contains("changeType=2"));

        RecyclerView dogs = list.findViewById(R.id.recyclerView);
        // The data has one matching dog, yet position 1 is tapped. The adapter therefore holds one
        // entry ahead of the dog row.
        dogs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(CertificateChangeActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("CKU-OLD-0001", form.getStringExtra("pedigreeCertifiedCode"));
        // getIntExtra returns the default 0 when the key is missing, so reading 2 proves the type
        // was passed as an int.
        assertEquals(2, form.getIntExtra("certificateType", 0));
    }

    @Test
    public void formSendsTheDogAndTheMakeupType() throws Exception {
        backend = Breed2Backend.start("f7form");
        // As CertificateCKUDogFilterListActivity opens it for a lost certificate (type 2).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateChangeActivity.class)
                .putExtra("pedigreeCertifiedCode", "CKU-OLD-0001")
                .putExtra("certificateType", 2)
                .putExtra("callName", "");
        // The form loads the dog itself from the passed number, and the heading follows from
        // certificateType 2.
        CertificateChangeActivity activity = Robolectric.buildActivity(CertificateChangeActivity.class, intent).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("Lucky Star"));
        assertTrue(Breed2Backend.texts(activity.getWindow().getDecorView()).contains("丢失补做申请"));

        activity.findViewById(R.id.tv_confirm).performClick();
        Breed2Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The POST is the newest request because the wait above ends only once the next screen was
        // started after its answer.
        BackendServer.Request post = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("POST /oa-web/api/v1/dog/dogpedigreecertifiedredo", post.method + " " + post.path);
        assertTrue(post.body, post.body.contains("\"dogId\":\"dog-7\"") && post.body.contains("\"changeType\":\"2\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateMakeConfimInfoActivity.class.getName(), next.getComponent().getClassName());
        // The cart id from the f7form answer goes to the preview as shopId.
        assertEquals("cart-9", next.getStringExtra("shopId"));
    }
}
