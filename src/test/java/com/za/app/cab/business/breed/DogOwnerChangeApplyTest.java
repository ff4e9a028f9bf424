/*
 * Drives the ownership-transfer form and its confirm page under Robolectric against the "r3owner"
 * answers. An empty certificate number is refused with a toast. A real number looks up the dog by
 * pedigree certificate and fills in its details, and submitting POSTs the dog id with the token
 * and starts the confirm page. The confirm page fetches the price for that dog and the cart count.
 * Its submit starts OrderInformationActivity with cart-41 and the type "dogChange".
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.DogOwnerChangeApplyActivity;
import com.za.app.cab.business.breed.activity.DogOwnerChangeApplyConfimInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F10: the transfer form looks the dog up and applies; the confirm page shows the transfer, its price, and orders it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogOwnerChangeApplyTest {

    /**
     * Server for the current test, created in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("r3owner");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void appliesConfirmsAndOrders() throws Exception {
        // As DogOwnerChangeActivity opens it (a member with a safe mobile): a plain intent.
        DogOwnerChangeApplyActivity form = Robolectric.buildActivity(DogOwnerChangeApplyActivity.class).setup().get();
        // The certificate field is still empty, so querying must raise the prompt toast instead of
        // a lookup result.
        form.findViewById(R.id.query_button).performClick();
        assertEquals("请输入血统证书号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.dog_id_input)).setText("ACME-OC-0009");
        form.findViewById(R.id.query_button).performClick();
        // The lookup answer arrives asynchronously; waiting on the dog's name means the other
        // fields are filled as well.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(form.getWindow().getDecorView()).contains("Buddy"));
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dog/getOneByPedigreeCertified").query.contains("pedigreeCertifiedCode=ACME-OC-0009"));
        // The gender field must show "公" for this dog.
        assertEquals("公", ((TextView) form.findViewById(R.id.gender_text)).getText().toString());
        form.findViewById(R.id.submit_text).performClick();
        BackendServer.Request post = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogownerchange");
        assertEquals("POST", post.method);
        // The POST must carry the looked-up dog's id, dog-9, and the token token-1.
        assertTrue(post.body, post.body.contains("\"dogId\":\"dog-9\"") && post.body.contains("\"token\":\"token-1\""));
        // The confirm page is started only after the POST answer is handled, so the intent is
        // peeked before it is taken.
        Breed2Backend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(DogOwnerChangeApplyConfimInfoActivity.class.getName(), next.getComponent().getClassName());

        DogOwnerChangeApplyConfimInfoActivity confirm = Robolectric.buildActivity(DogOwnerChangeApplyConfimInfoActivity.class, next).setup().get();
        // Waits for the amount line, the text that depends on the price answer.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(confirm.getWindow().getDecorView()).contains("支付金额：80.00元"));
        String shown = Breed2Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新犬主：张三") && shown.contains("原犬主：李四") && shown.contains("芯片号：900111")
                && shown.contains("血统证书号：ACME-OC-0009"));
        // The price is fetched for the same dog id that was posted.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogownerchange/getPrice").query.contains("dogId=dog-9"));
        // getText returns a CharSequence, so contentEquals compares it with "2" without calling
        // toString first.
        Breed2Backend.waitUntil(() -> "2".contentEquals(((TextView) confirm.findViewById(R.id.cart_count_text)).getText()));

        confirm.findViewById(R.id.submit_btn).performClick();
        // The order screen receives the cart id and the type "dogChange" as extras.
        Intent order = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cart-41", order.getStringExtra("shopCarId"));
        assertEquals("dogChange", order.getStringExtra("type"));
    }
}
