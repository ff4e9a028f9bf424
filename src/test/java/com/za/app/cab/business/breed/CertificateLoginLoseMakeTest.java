/*
 * Covers two certificate make-up forms on the r3make data. The login form gets its CKU number from
 * the pet picker's result and refuses to submit before a query. After a query it posts a redo
 * request with changeType 3 and moves to a preview, which loads a price and orders the returned
 * cart. The lost form refuses an empty query, looks up a typed number and posts with changeType 2,
 * handing the cart id and type to the same preview. Both tests read results by polling screen text
 * and recorded requests.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.CertificateLoginMakeActivity;
import com.za.app.cab.business.breed.activity.CertificateLoseMakeActivity;
import com.za.app.cab.business.breed.activity.CertificateMakeConfimInfoActivity;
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

/** F8: the login and lost-certificate make-up forms look a dog up, apply, and the preview orders it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class CertificateLoginLoseMakeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Breed2Backend.start serves /breed2/r3make and saves the logged-in member both tests rely
        // on.
        backend = Breed2Backend.start("r3make");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void loginMakeUpAppliesForThePickedDogAndOrders() throws Exception {
        CertificateLoginMakeActivity form = Robolectric.buildActivity(CertificateLoginMakeActivity.class).setup().get();
        form.findViewById(R.id.choose_dog).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(GameMyHoneyDogChoiceActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult replays the picker returning code 200 with the number under the key cku.
        // The form must accept that code for the number to be kept.
        shadowOf(form).receiveResult(pick, 200, new Intent().putExtra("cku", "CKU-OLD-0008"));
        form.findViewById(R.id.submit).performClick();
        // A number alone is not enough. Submitting before the query is refused with a toast, so
        // the query step cannot be skipped.
        assertEquals("请先查询之后，再进行提交", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.query_dog).performClick();
        // The dog's names fill in only when the query answer arrives, so the screen text is polled
        // for the English name.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(form.getWindow().getDecorView()).contains("Lucky Star"));
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dog").query.contains("pedigreeCertifiedCode=CKU-OLD-0008"));
        assertTrue(Breed2Backend.texts(form.getWindow().getDecorView()).contains("金毛寻回犬"));
        form.findViewById(R.id.submit).performClick();
        BackendServer.Request post = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogpedigreecertifiedredo");
        // changeType 3 marks a login make-up. dogId dog-8 comes from the query answer, not from
        // the picked number.
        assertTrue(post.body, post.body.contains("\"dogId\":\"dog-8\"") && post.body.contains("\"changeType\":\"3\""));
        // The preview is started only after the POST answer. So peekNextStartedActivity is polled
        // without consuming the intent, which getNextStartedActivity then takes.
        Breed2Backend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CertificateMakeConfimInfoActivity.class.getName(), next.getComponent().getClassName());

        CertificateMakeConfimInfoActivity preview = Robolectric.buildActivity(CertificateMakeConfimInfoActivity.class, next).setup().get();
        // The preview loads its own price by dogId, so the price line is the one waited for before
        // reading the rest.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(preview.getWindow().getDecorView()).contains("价格：150.00元"));
        String shown = Breed2Backend.texts(preview.getWindow().getDecorView());
        assertTrue(shown, shown.contains("犬主：张三") && shown.contains("英文名：Lucky Star") && shown.contains("补做类型：登录补做")
                && shown.contains("CKU-OLD-0008") && shown.contains("母"));
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogpedigreecertifiedredo/getPrice").query.contains("dogId=dog-8"));
        preview.findViewById(R.id.applyButton).performClick();
        Intent order = shadowOf(preview).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        // The cart id cart-31 from the redo answer reaches the order screen as shopCarId, with
        // type certificateMake naming the business.
        assertEquals("cart-31", order.getStringExtra("shopCarId"));
        assertEquals("certificateMake", order.getStringExtra("type"));
    }

    @Test
    public void lostMakeUpAppliesForTheQueriedDog() throws Exception {
        CertificateLoseMakeActivity form = Robolectric.buildActivity(CertificateLoseMakeActivity.class).setup().get();
        form.findViewById(R.id.queryButton).performClick();
        // An empty number is refused with a toast before any lookup is made.
        assertEquals("请输入血统证书号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ckuInput)).setText("CKU-OLD-0008");
        form.findViewById(R.id.queryButton).performClick();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(form.getWindow().getDecorView()).contains("Lucky Star"));
        form.findViewById(R.id.submitButton).performClick();
        BackendServer.Request post = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogpedigreecertifiedredo");
        // Same endpoint as the login form, but changeType is 2 here instead of 3.
        assertTrue(post.body, post.body.contains("\"dogId\":\"dog-8\"") && post.body.contains("\"changeType\":\"2\""));
        Breed2Backend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CertificateMakeConfimInfoActivity.class.getName(), next.getComponent().getClassName());
        // The preview receives the cart id under shopId and the change type as a string, not an
        // int.
        assertEquals("cart-31", next.getStringExtra("shopId"));
        assertEquals("2", next.getStringExtra("changeType"));
    }
}
