/*
 * Tests the payment screen for an order id and price. At 300 the balance falls short: the balance
 * option is disabled and a method must be chosen. An Alipay attempt then asks the server to sign
 * the order and ends with the failure toast, no success dialog, nothing started and the screen
 * still open. At 80 the balance option is checked by itself, payment goes to the balance endpoint,
 * and confirming the success dialog sets result code 500 and finishes the screen. Both tests use
 * the e6 scenario.
 */
package com.za.app.cab.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.ui.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/**
 * E6: paying an order from my orders: a balance below the price turns balance payment off; Alipay
 * asks the server to sign the order, the stand-in does not confirm it, and the screen says the
 * payment failed and stays; a balance that covers the price pays, and the success dialog hands
 * the result back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PayInformationActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e6");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void unconfirmedAlipayEndsOnFailure() throws Exception {
        // orderPrice is sent as a double; the screen shows it and compares it with the balance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayInformationActivity.class)
                .putExtra("orderId", "O-1").putExtra("orderPrice", 300.0).putExtra("tag", "fromOrder")
                .putExtra("businessTable", "kennel");
        PayInformationActivity activity = Robolectric.buildActivity(PayInformationActivity.class, intent).setup().get();
        // 300.0 is shown with the fullwidth yen sign and two decimals: ￥300.00.
        assertEquals("￥300.00", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        TextView balance = activity.findViewById(R.id.tv_hint_balance);
        // The balance comes from its own request, so the hint is waited for before the radio
        // button is checked.
        Personal1Backend.waitUntil(() -> balance.getText().toString().contains("余额不足"));
        assertFalse(activity.findViewById(R.id.rb_balance).isEnabled());

        // A click with no payment method chosen only gives the prompt toast.
        activity.findViewById(R.id.tv_pay_at_once).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        ((RadioButton) activity.findViewById(R.id.rb_alipay)).setChecked(true);
        // Advances the main looper's clock 1.1 s, running anything due in that time, before the
        // pay button is clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.tv_pay_at_once).performClick();
        // The signing request identifies the order through orderId in its query.
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/open/cabAliPay/pay");
        assertTrue(request.query, request.query.contains("orderId=O-1"));
        Personal1Backend.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Settling lets anything posted after the failure run, so the checks below see the
        // screen's final state.
        Personal1Backend.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog may be some other dialog, so the check is only that it is not a
        // CommonDialog that is still showing.
        assertFalse(latest instanceof CommonDialog && latest.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void balanceCoveringThePriceEndsOnTheSuccessDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayInformationActivity.class)
                .putExtra("orderId", "O-2").putExtra("orderPrice", 80.0).putExtra("tag", "fromOrder")
                .putExtra("businessTable", "kennel");
        PayInformationActivity activity = Robolectric.buildActivity(PayInformationActivity.class, intent).setup().get();
        // With the balance covering 80, the screen checks the balance option by itself once the
        // balance answer arrives.
        Personal1Backend.waitUntil(() -> ((RadioButton) activity.findViewById(R.id.rb_balance)).isChecked());

        activity.findViewById(R.id.tv_pay_at_once).performClick();
        // Paying from the balance uses its own endpoint, not the Alipay one, and still sends
        // orderId.
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/open/balpay/cab/pay");
        assertTrue(request.query, request.query.contains("orderId=O-2"));
        // The success dialog appears only after the payment answer, so the wait is on a showing
        // CommonDialog.
        Personal1Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        String shown = Personal1Backend.texts(success.getWindow().getDecorView());
        assertTrue(shown, shown.contains("您的订单已支付成功!") && shown.contains("确定"));
        // Confirming closes the dialog, sets result code 500 for the caller and finishes the
        // screen.
        success.findViewById(R.id.confirm_button).performClick();
        assertFalse(success.isShowing());
        assertEquals(500, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
