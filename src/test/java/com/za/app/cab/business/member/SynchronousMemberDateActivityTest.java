/*
 * Gives the sync screen a plan list parsed from JSON, then checks that paying posts the paid plan,
 * opens the register pay screen with the server's order and ends on the success screen. Unlike the
 * renew tests, the first screen makes no load request, since its dates and price come wholly from
 * the intent. The c3 server answers only the order and payment calls.
 */
package com.za.app.cab.business.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.member.activity.MemberRegisterPayActivity;
import com.za.app.cab.business.member.activity.MemberRegisterPaySuccessActivity;
import com.za.app.cab.business.member.activity.SynchronousMemberDateActivity;
import com.za.app.cab.business.member.bean.MemberSynchronousSelectBean;
import com.za.app.cab.business.professionalbreeder.BreederBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** C3: aligning the member and kennel expiry with the paid plan leads to paying its order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class SynchronousMemberDateActivityTest {

    /**
     * Two plans: type 1 ends on the kennel date 2025-09-01 for 120, and type 2 keeps the member
     * date 2025-03-01 for 0.
     */
    private static final String PLANS = "{\"memberEndDate\":\"2025-03-01\",\"kennelEndTime\":\"2025-09-01\","
            + "\"rule\":{\"content\":\"按犬舍到期日同步\"},\"identicalPlans\":["
            + "{\"type\":\"1\",\"finalDate\":\"2025-09-01\",\"totalPrice\":120},{\"type\":\"2\",\"finalDate\":\"2025-03-01\",\"totalPrice\":0}]}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.startMember("c3");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void thePaidPlanIsOrderedAndPaid() throws Exception {
        // As MainActivity's sync dialog opens it.
        MemberSynchronousSelectBean plans = new Gson().fromJson(PLANS, MemberSynchronousSelectBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SynchronousMemberDateActivity.class)
                .putExtra("memberSynchronousSelectBean", plans);
        SynchronousMemberDateActivity sync = Robolectric.buildActivity(SynchronousMemberDateActivity.class, intent).setup().get();
        // No wait is needed, because the text is bound from the extra during setup.
        String shown = BreederBackend.texts(sync.getWindow().getDecorView());
        assertTrue(shown, shown.contains("截止至2025-03-01") && shown.contains("截止至2025-09-01") && shown.contains("120"));

        // No plan is tapped first, yet the posted body has to carry type 1.
        sync.findViewById(R.id.btn_pay).performClick();
        BreederBackend.waitUntil(sync::isFinishing);
        // The sync screen finishes after this POST is answered and the pay screen has started.
        BackendServer.Request post = BreederBackend.last(backend, "/api/cku-user-service/member/expire/identical");
        assertTrue(post.body, post.body.contains("\"type\":\"1\""));
        Intent payIntent = shadowOf(sync).getNextStartedActivity();
        assertEquals(MemberRegisterPayActivity.class.getName(), payIntent.getComponent().getClassName());

        MemberRegisterPayActivity pay = Robolectric.buildActivity(MemberRegisterPayActivity.class, payIntent).setup().get();
        shown = BreederBackend.texts(pay.getWindow().getDecorView());
        // The order number and the gift line come from the c3 answer and reach the pay screen
        // through the intent.
        assertTrue(shown, shown.contains("NO20240601") && shown.contains("120") && shown.contains("赠送犬舍铜牌"));
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        BreederBackend.waitUntil(pay::isFinishing);
        // o-77 is the order id from the c3 answer, sent as a query parameter of the balance
        // payment.
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/open/balpay/cab/pay").query.contains("orderId=o-77"));
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(MemberRegisterPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        MemberRegisterPaySuccessActivity success = Robolectric.buildActivity(MemberRegisterPaySuccessActivity.class, done).setup().get();
        shown = BreederBackend.texts(success.getWindow().getDecorView());
        // The success screen repeats the paid amount of 120.
        assertTrue(shown, shown.contains("支付成功") && shown.contains("120"));
        success.findViewById(R.id.tv_finish).performClick();
        assertTrue(success.isFinishing());
    }
}
