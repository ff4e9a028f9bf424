/*
 * Starts the multi-dog order page through its static start method from a plain BaseActivity and
 * builds it from the intent that start recorded. On opening, the page loads the cart by id and
 * posts the new order with the member's name and address, before any click. The test then checks
 * the receiver, the address, the item and the 300.00 total. The pay button starts the payment
 * screen with the order id, the price and the type the page was started with.
 */
package com.za.app.cab.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.application.SystemApplication;
import com.za.lib.ui.kit.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * E5: the multi-dog order page, started the way the certificate pages start it, shows the member's
 * address and the cart entry, creates the order from them and hands it to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PayOrderInformationActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e5");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void createsOrderAndOpensPayment() throws Exception {
        // A bare BaseActivity is enough as the caller; its shadow records the intent that start
        // builds.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // c-5 is the cart id, and hybridizationInformation returns later as the type extra on the
        // payment intent.
        PayOrderInformationActivity.start(host, true, "c-5", "hybridizationInformation");
        Intent intent = shadowOf(host).getNextStartedActivity();
        PayOrderInformationActivity activity = Robolectric.buildActivity(PayOrderInformationActivity.class, intent).setup().get();

        // Both the cart request and the order POST are made when the page opens; no click has
        // happened yet.
        BackendServer.Request cart = Personal1Backend.request(backend, "/oa-web/api/v1/finance/cart/getCartByIds");
        assertTrue(cart.query, cart.query.contains("cartIds=c-5"));
        BackendServer.Request order = Personal1Backend.request(backend, "/oa-web/api/v1/finance/order");
        assertEquals("POST", order.method);
        assertTrue(order.body, order.body.contains("c-5") && order.body.contains("王五") && order.body.contains("长安街1号"));
        // Settling lets the answers fill the screen before its text is read.
        Personal1Backend.settle();
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王五") && shown.contains("北京市北京市长安街1号"));
        ListView items = activity.findViewById(R.id.list_view);
        assertTrue(Personal1Backend.texts(items.getAdapter().getView(0, null, items)).contains("多犬血统证书"));
        // The total is shown with two decimals and the unit suffix: 300 becomes 300.00元.
        assertEquals("300.00元", ((TextView) activity.findViewById(R.id.br_tv_total_price_value)).getText().toString());

        activity.findViewById(R.id.br_my_address_pay_button).performClick();
        // No wait is needed: the order was created on opening, so the click starts the payment
        // screen at once.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ORD-5", pay.getStringExtra("orderId"));
        assertEquals(300.0, pay.getDoubleExtra("orderPrice", 0), 0.001);
        assertEquals("hybridizationInformation", pay.getStringExtra("type"));
    }
}
