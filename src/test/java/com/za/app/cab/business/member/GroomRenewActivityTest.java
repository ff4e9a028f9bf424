/*
 * Calls the React Native bridge's pushGroomerRenewal against the c4 member data. It checks that
 * the call posts a renewal with the login token and then opens GroomRenewActivity. That screen is
 * built from the captured intent and waits for the renewal item to show. The test checks the
 * member, expiry, price, gift course, the price lookup's short name and the cart badge. Finally,
 * the next-step button opens the order screen with the cart id and type member.
 */
package com.za.app.cab.business.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.react.bridge.PromiseImpl;
import com.app.cab.utils.ReactHostActivity;
import com.za.app.cab.R;
import com.za.app.cab.activity.React.DataTransferModule;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.groom.activity.GroomRenewActivity;
import com.za.app.cab.business.professionalbreeder.BreederBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

import backend.BackendServer;

/**
 * C4 and C5: the React Native renewal call orders a groomer renewal; its screen shows the renewal
 * item and its price and goes on to the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class GroomRenewActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.startMember("c4");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void showsTheRenewalAndOrdersIt() throws Exception {
        // The React Native page asks for the renewal; DataTransferModule orders it and opens the screen.
        ReactHostActivity rnScreen = Robolectric.buildActivity(ReactHostActivity.class).setup().get();
        // The module is taken from the hosting React screen, so the activity it starts is recorded
        // on that screen.
        DataTransferModule module = rnScreen.getNativeModule(DataTransferModule.class);
        // No arguments are passed and the promise has no callbacks, so the test follows the
        // started activity rather than the promise.
        module.pushGroomerRenewal(null, new PromiseImpl(null, null));
        BreederBackend.waitUntil(() -> shadowOf(rnScreen).peekNextStartedActivity() != null);
        // The renewal body carries the member's token, token-1.
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/groomer/renew").body.contains("\"token\":\"token-1\""));
        Intent intent = shadowOf(rnScreen).getNextStartedActivity();
        assertEquals(GroomRenewActivity.class.getName(), intent.getComponent().getClassName());
        GroomRenewActivity renew = Robolectric.buildActivity(GroomRenewActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(renew.getWindow().getDecorView()).contains("美容师正式会员续费"));
        String shown = BreederBackend.texts(renew.getWindow().getDecorView());
        // Member number, name, expiry date, the 150.00 price and the gift course text all come
        // from the c4 answers.
        assertTrue(shown, shown.contains("M-0002") && shown.contains("王五") && shown.contains("2025-12-31")
                && shown.contains("150.00") && shown.contains("续费赠送课程"));
        // The query is decoded first, since the @ in sys_member@GF can be sent escaped.
        assertTrue(URLDecoder.decode(BreederBackend.last(backend, "/oa-web/api/v1/kennel/getPrice").query, "UTF-8").contains("shortName=sys_member@GF"));
        // The cart badge counts the cart's entries.
        BreederBackend.waitUntil(() -> "2".equals(((TextView) renew.findViewById(R.id.iv_payment_num)).getText().toString()));

        renew.findViewById(R.id.order_next_step_button).performClick();
        Intent order = shadowOf(renew).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the cart id cart-1 and type member from the renewal screen.
        assertEquals("cart-1", order.getStringExtra("shopCarId"));
        assertEquals("member", order.getStringExtra("type"));
    }
}
