package com.za.app.cab.business.passportdecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.Breed2Backend;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsApplyActivity;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsApplyListActivity;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F13: passport decals: the applications, and a new one looked up by key and ordered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PassportDecalsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f13");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void listShowsTheApplications() throws Exception {
        PassportDecalsApplyListActivity activity = Robolectric.buildActivity(PassportDecalsApplyListActivity.class).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-PP-0001"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("900100200300400") && shown.contains("已通过"));
    }

    @Test
    public void applyLooksUpTheDogAndOrders() throws Exception {
        PassportDecalsApplyActivity activity = Robolectric.buildActivity(PassportDecalsApplyActivity.class).setup().get();
        activity.findViewById(R.id.btn_query).performClick();
        assertEquals(activity.getString(R.string.input_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.input_query_et)).setText("900100200300400");
        activity.findViewById(R.id.btn_query).performClick();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("Passport Dog"));
        activity.findViewById(R.id.apply_btn).performClick();
        Breed2Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        BackendServer.Request post = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("POST /oa-web/api/v1/breeder/dog/dogStickerApply", post.method + " " + post.path);
        assertTrue(post.body, post.body.contains("\"identificationFlag\":\"900100200300400\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassportDecalsConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order-13", next.getStringExtra("orderId"));
    }
}
