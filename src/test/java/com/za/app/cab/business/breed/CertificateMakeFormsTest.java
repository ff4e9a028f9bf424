/*
 * Tests the pet picker and the older change make-up form on the f8 data. The picker rejects the
 * non-CKU dog in its second row with a toast. For the first row it finishes with result code 200
 * and the CKU number under cku. The form refuses an empty query, then looks a typed number up and
 * shows the dog. The newest recorded request is then checked for its path and query.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.CertificateChangeMakeActivity;
import com.za.app.cab.business.game.activity.GameMyHoneyDogChoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F8: the older make-up form looks a dog up by its CKU number, picked from the member's pets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class CertificateMakeFormsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f8");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void petPickerHandsBackTheCkuNumber() throws Exception {
        GameMyHoneyDogChoiceActivity picker = Robolectric.buildActivity(GameMyHoneyDogChoiceActivity.class).setup().get();
        // The pets arrive asynchronously, so the test waits for a known pet name before touching
        // the grid's view holders.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(picker.getWindow().getDecorView()).contains("豆豆"));
        RecyclerView grid = picker.findViewById(R.id.rv_honey_dog);

        // Position 1 holds a dog without a CKU number, so tapping it only shows a toast and the
        // picker stays open.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("亲，我不是CKU®犬只，请重新选择哦！", ShadowToast.getTextOfLatestToast());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        // Code 200 with the number under cku is the contract the make-up forms read when the
        // picker returns.
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals("CKU-TEST-000123", shadowOf(picker).getResultIntent().getStringExtra("cku"));
    }

    @Test
    public void formLooksTheDogUp() throws Exception {
        Activity form = Robolectric.buildActivity(CertificateChangeMakeActivity.class).setup().get();
        form.findViewById(R.id.btn_query).performClick();
        // The expected toast is read from the string resource, so the check follows any change to
        // the wording.
        assertEquals(form.getString(R.string.query_certificate_input), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.actv_certificate_input)).setText("CKU-OLD-0001");
        form.findViewById(R.id.btn_query).performClick();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(form.getWindow().getDecorView()).contains("Lucky Star"));
        assertTrue(Breed2Backend.texts(form.getWindow().getDecorView()).contains("金毛寻回犬"));
        // The last recorded request is taken to be the lookup, since the wait above ends only
        // after its answer was shown.
        BackendServer.Request request = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("/oa-web/api/v1/dog/dog", request.path);
        assertTrue(request.query, request.query.contains("pedigreeCertifiedCode=CKU-OLD-0001"));
    }
}
