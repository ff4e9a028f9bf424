/*
 * Checks in Robolectric that tapping an order item in my orders opens the business detail in mode
 * 0. The detail screen then requests the member's personal info and the kennel order by the item's
 * id, and shows the order number, the type, the registration number and both kennel names. The
 * backend is started through PayBackend with the "personal2/b18" scenario and stopped through
 * Personal1Backend.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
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
 * B19: an order item tapped in my orders opens its business detail, which loads the member and the
 * kennel-registration detail by the item's table and ids and shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalBusinessDetailActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b18");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsKennelRegistrationOfOrderItem() throws Exception {
        PersonalMyOrderActivity orders = Robolectric.buildActivity(PersonalMyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalMyOrderActivity.class)).setup().get();
        // The list is looked up inside the condition and tested for null before its text is read,
        // so the wait holds until the item row is on screen.
        Personal1Backend.waitUntil(() -> orders.findViewById(R.id.recyclerview) != null
                && Personal1Backend.texts(orders.findViewById(R.id.recyclerview)).contains("犬舍注册 ×1"));
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_personal_order_items)).getChildAt(0).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(PersonalBusinessDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing mode extra fail instead of passing as 0.
        assertEquals(0, intent.getIntExtra("mode", -1));

        PersonalBusinessDetailActivity detail = Robolectric.buildActivity(PersonalBusinessDetailActivity.class, intent).setup().get();
        // The personal-info request is looked up but not inspected; only the kennel request's
        // query is checked.
        Personal1Backend.request(backend, "/oa-web/api/v1/userCenter/personalInfo");
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/kennel/orderDetail");
        // K-7 is the id carried by the tapped order item.
        assertTrue(request.query, request.query.contains("id=K-7"));
        // The kennel name appears only after the reply, so the test waits for it and then reads
        // the whole screen once.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(detail.getWindow().getDecorView()).contains("星辰犬舍"));
        String shown = Personal1Backend.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单编号：20261201001") && shown.contains("犬舍注册") && shown.contains("KN-0007")
                && shown.contains("Star Kennel"));
    }
}
