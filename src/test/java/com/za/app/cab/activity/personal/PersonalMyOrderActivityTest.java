/*
 * Exercises the order list against the "personal2/b18" backend script, which setUp starts for each
 * test. The first test checks the first-page request and the rendered row of an unpaid order, then
 * follows its pay button to the payment screen and checks each extra it receives. The second test
 * taps delete on the same row and confirms the two-button dialog. It then checks that a DELETE
 * request names the order and that the row disappears.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.PayInformationActivity;
import com.za.app.cab.ui.dialog.TwoButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** B18: my orders, opened from the personal centre, lists all orders; paying an unpaid one opens the payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyOrderActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The server is started through PayBackend but stopped through Personal1Backend, so both
        // helpers work on the same BackendServer instance.
        backend = PayBackend.start("personal2/b18");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void listsOrdersAndPaysUnpaidOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMyOrderActivity.class);
        PersonalMyOrderActivity activity = Robolectric.buildActivity(PersonalMyOrderActivity.class, intent).setup().get();
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/finance/order");
        // The first load asks for page 1 with five orders per page.
        assertTrue(request.query, request.query.contains("pageNo=1") && request.query.contains("pageSize=5"));
        // The null check lets polling begin before the list view can be found; waiting for the
        // order number ensures the first row is bound.
        Personal1Backend.waitUntil(() -> activity.findViewById(R.id.recyclerview) != null
                && Personal1Backend.texts(activity.findViewById(R.id.recyclerview)).contains("订单号：20261201001"));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        String rows = Personal1Backend.texts(list);
        assertTrue(rows, rows.contains("待付款") && rows.contains("犬舍注册 ×1") && rows.contains("合计：¥300"));

        list.getChildAt(0).findViewById(R.id.tv_personal_order_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("O-1", pay.getStringExtra("orderId"));
        // The price arrives as a double and is compared within 0.001; 300.0 matches the row total
        // of 300 checked above.
        assertEquals(300.0, pay.getDoubleExtra("orderPrice", 0), 0.001);
        assertEquals("fromOrder", pay.getStringExtra("tag"));
        assertEquals("kennel", pay.getStringExtra("businessTable"));
    }

    @Test
    public void deletesAnUnpaidOrderOnConfirm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMyOrderActivity.class);
        PersonalMyOrderActivity activity = Robolectric.buildActivity(PersonalMyOrderActivity.class, intent).setup().get();
        Personal1Backend.waitUntil(() -> activity.findViewById(R.id.recyclerview) != null
                && Personal1Backend.texts(activity.findViewById(R.id.recyclerview)).contains("订单号：20261201001"));
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        // Deleting asks first; confirming deletes the order on the server and drops its row.
        list.getChildAt(0).findViewById(R.id.tv_personal_order_delete).performClick();
        // getLatestDialog returns the most recently shown dialog, here the confirmation raised by
        // the delete tap.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof TwoButtonDialog && ask.isShowing());
        ask.findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(ask.isShowing());
        BackendServer.Request delete = Personal1Backend.request(backend, "/oa-web/api/v1/finance/order/cab");
        assertEquals("DELETE", delete.method);
        // The order id must be the first query parameter; including the trailing ampersand also
        // rules out a longer id such as O-10.
        assertTrue(delete.query, delete.query.startsWith("id=O-1&"));
        // The row is dropped only after the server answers, so its removal is polled for.
        Personal1Backend.waitUntil(() -> !Personal1Backend.texts(list).contains("订单号：20261201001"));
    }
}
