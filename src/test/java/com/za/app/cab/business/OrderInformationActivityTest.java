/*
 * Opens the order confirmation with the extras the cart settles with, and checks that it loads the
 * cart by id. It then checks the receiver, address, first item and a total that keeps its cents.
 * Submitting sends a POST to create the order and starts the payment screen with the order id,
 * price and tag, and this screen finishes. setUp and tearDown start and stop the server for the e4
 * scenario around the one test.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * E4: the order confirmation the cart settles into shows the receiver and the cart item; submitting
 * creates the order from them and opens the payment screen in place of this one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class OrderInformationActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e4");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void submitsCartAsOrder() throws Exception {
        // These extras match what PersonalShopCartActivityTest asserts that the cart sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class)
                .putExtra("shopCarId", "12").putExtra("isNeedAddress", true).putExtra("tag", "fromShopCar");
        OrderInformationActivity activity = Robolectric.buildActivity(OrderInformationActivity.class, intent).setup().get();
        BackendServer.Request cart = Personal1Backend.request(backend, "/oa-web/api/v1/finance/cart/getCartByIds");
        // contains, because the query may carry other parameters besides cartIds.
        assertTrue(cart.query, cart.query.contains("cartIds=12"));
        // The cart's total has cents (120.5): they are shown and passed on, not cut off.
        TextView total = activity.findViewById(R.id.tv_total_price);
        // Both texts are waited for together, so the checks below run only once the screen is
        // filled.
        Personal1Backend.waitUntil(() -> "120.50元".equals(total.getText().toString())
                && "王五".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("北京市北京市长安街1号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        ListView items = activity.findViewById(R.id.lv_order_lists);
        // getView(0, null, items) builds the first row straight from the adapter, without a layout
        // pass.
        assertTrue(Personal1Backend.texts(items.getAdapter().getView(0, null, items)).contains("血统证书"));

        activity.findViewById(R.id.tv_submit_order).performClick();
        BackendServer.Request order = Personal1Backend.request(backend, "/oa-web/api/v1/finance/order");
        assertEquals("POST", order.method);
        // "12" appears quoted in the body, so the cart id is sent as a JSON string, next to the
        // street from the address.
        assertTrue(order.body, order.body.contains("\"12\"") && order.body.contains("长安街1号"));
        // The payment screen starts only after the order answer arrives, hence the wait.
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ORD-4", pay.getStringExtra("orderId"));
        // 120.5 here matches the 120.50 shown, so the cents go into the payment extra as well.
        assertEquals(120.5, pay.getDoubleExtra("orderPrice", 0), 0.001);
        assertEquals("fromShopCar", pay.getStringExtra("tag"));
        // isFinishing shows that the payment screen takes this screen's place.
        assertTrue(activity.isFinishing());
    }
}
