/*
 * Covers the passport decal flow against a server answering from the f13 folder. The list test
 * checks the applications. The apply test checks that an empty key is rejected, then looks up a
 * dog, posts the apply request and follows the returned order through the confirm screen to the
 * shared pay screen, building each screen from the intent its predecessor started. Payment is
 * tried first through Alipay, which only fetches an order string, and then from the balance, whose
 * success dialog returns to the main screen.
 */
package com.za.app.cab.business.passportdecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.business.breed.Breed2Backend;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsApplyActivity;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsApplyListActivity;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsConfirmActivity;
import com.za.app.cab.ui.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        // Waits for the list answer; the chip number and status are then read from the same text.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-PP-0001"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("900100200300400") && shown.contains("已通过"));
    }

    @Test
    public void applyLooksUpTheDogAndOrders() throws Exception {
        PassportDecalsApplyActivity activity = Robolectric.buildActivity(PassportDecalsApplyActivity.class).setup().get();
        // The key is still empty, so the screen rejects it with a toast before sending any
        // request.
        activity.findViewById(R.id.btn_query).performClick();
        assertEquals(activity.getString(R.string.input_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.input_query_et)).setText("900100200300400");
        activity.findViewById(R.id.btn_query).performClick();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("Passport Dog"));
        activity.findViewById(R.id.apply_btn).performClick();
        // The confirm screen opens only after the apply POST is answered, so the wait is on the
        // started activity.
        Breed2Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The log is read directly because the apply POST is the latest request by the time the
        // confirm screen starts.
        BackendServer.Request post = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("POST /oa-web/api/v1/breeder/dog/dogStickerApply", post.method + " " + post.path);
        assertTrue(post.body, post.body.contains("\"identificationFlag\":\"900100200300400\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassportDecalsConfirmActivity.class.getName(), next.getComponent().getClassName());
        // order-13 from the apply answer becomes the order id of both payment calls later.
        assertEquals("order-13", next.getStringExtra("orderId"));

        // The pre-order detail shows the dog and the server's order, then goes on to payment.
        PassportDecalsConfirmActivity confirm = Robolectric.buildActivity(PassportDecalsConfirmActivity.class, next).setup().get();
        // PP20261201 is the display order number from the detail answer, which the confirm screen
        // forwards as showOrderId.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(confirm.getWindow().getDecorView()).contains("PP20261201"));
        String shown = Breed2Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Passport Dog") && shown.contains("比熊犬") && shown.contains("白色") && shown.contains("50.00元"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(NewPayInformationActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("PP20261201", payIntent.getStringExtra("showOrderId"));

        // Paid from the balance; the success dialog goes back to the main screen with the job's type.
        NewPayInformationActivity pay = Robolectric.buildActivity(NewPayInformationActivity.class, payIntent).setup().get();
        // The balance must be loaded before payment is tried.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(pay.getWindow().getDecorView()).contains("余额￥300.00"));
        assertTrue(Breed2Backend.texts(pay.getWindow().getDecorView()).contains("50.00元"));
        // Alipay asks the server for its order string (the Alipay stand-in pays nothing).
        pay.findViewById(R.id.chk_alipay).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // The Alipay path only requests an order string for order-13 and does not complete the
        // payment.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/open/cabAliPay/pay").query.contains("orderId=order-13"));
        // Runs work posted by the Alipay attempt before the payment method is switched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pay.findViewById(R.id.chk_direct).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/open/balpay/cab/pay").query.contains("orderId=order-13"));
        // The latest dialog is checked to be a showing CommonDialog, since another dialog could be
        // the latest one before the success dialog appears.
        Breed2Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(Breed2Backend.texts(success.getWindow().getDecorView()).contains("您的订单已支付成功!"));
        // Confirming the dialog starts MainActivity with the type passPortDecalsApply.
        success.findViewById(R.id.confirm_button).performClick();
        Intent main = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("passPortDecalsApply", main.getStringExtra("type"));
    }
}
