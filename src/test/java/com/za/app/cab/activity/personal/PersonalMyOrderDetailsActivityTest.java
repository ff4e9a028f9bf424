/*
 * Opens the order detail screen directly with the three extras a list row would pass. It checks
 * that all three are forwarded as query parameters of the order message request. It then waits for
 * the response to render the show groups and the entry status.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** B18: a show-entry order item opens its detail with the order, item and pedigree flag the list passes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyOrderDetailsActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The same script also serves the order list test; this test uses only its order message
        // endpoint.
        backend = PayBackend.start("personal2/b18");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsShowEntryOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMyOrderDetailsActivity.class)
                .putExtra("typeId", "1027").putExtra("orderId", "ORD-9").putExtra("pedigreeCertified", "1");
        PersonalMyOrderDetailsActivity activity = Robolectric.buildActivity(PersonalMyOrderDetailsActivity.class, intent).setup().get();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/sys-api/order/getOrderMessage.do");
        assertTrue(request.query, request.query.contains("orderId=ORD-9") && request.query.contains("typeId=1027")
                && request.query.contains("pedigreeCertified=1"));
        // The detail is filled in asynchronously; one group label is awaited, and then the rest of
        // the text is read in a single snapshot.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(activity.getWindow().getDecorView()).contains("幼犬组"));
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("全犬种赛") && shown.contains("单犬种赛") && shown.contains("已报名"));
    }
}
