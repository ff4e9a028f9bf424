/*
 * Walks the renewal form through loading the member's renewal items, submitting them to the cart,
 * paying the order and reaching the success screen, building each screen from the intent the
 * previous one started. Answers come from member data folders. When a step needs a different
 * answer, the test stops the server and starts one on the next folder, so the new server's request
 * log holds only requests sent after the switch. The second test checks that a kennel renewal is
 * refused on the device until the notice is read.
 */
package com.za.app.cab.business.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.member.activity.MemberRenewActivity;
import com.za.app.cab.business.member.activity.MemberRenewPayActivity;
import com.za.app.cab.business.member.activity.MemberRenewPaySuccessActivity;
import com.za.app.cab.business.professionalbreeder.BreederBackend;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** C2: the renewal form shows the member's renewal items, puts them in the cart and pays the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MemberRenewActivityTest {

    /**
     * Reassigned when a test switches folders, so tearDown stops the latest server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.startMember("c2");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void renewsAndPays() throws Exception {
        // The extras the form reads: "from" (as DataTransferModule.startActivityFromJS passes it)
        // and the member's delivery data.
        MemberAndKennelInformation.MemberBean member = new MemberAndKennelInformation.MemberBean();
        // These delivery fields reappear later in the submit body as the receiver and on the pay
        // screen as the address.
        member.setName("王五");
        member.setSafeMobile("139****0000");
        member.setProvince("北京市");
        member.setCity("朝阳区");
        member.setAddress("朝阳路1号");
        // The from value rn set here comes back at the end as the success screen's type extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRenewActivity.class)
                .putExtra("from", "rn").putExtra("memberInfo", member);
        MemberRenewActivity form = Robolectric.buildActivity(MemberRenewActivity.class, intent).setup().get();
        // The annual fee item shows that the c2 renewal items are bound.
        BreederBackend.waitUntil(() -> BreederBackend.texts(form.getWindow().getDecorView()).contains("会员年费"));
        String shown = BreederBackend.texts(form.getWindow().getDecorView());
        // The member code, new expiry and price all come from the c2 answer.
        assertTrue(shown, shown.contains("M-0002") && shown.contains("2026-06-30") && shown.contains("¥200"));

        // The cart answer comes from the next data folder.
        BreederBackend.stop(backend);
        // The switch comes before the click, so the cart POST is answered from c2pay and last() on
        // the new server sees only that submit.
        backend = BreederBackend.startMember("c2pay");
        form.findViewById(R.id.btn_submit).performClick();
        BreederBackend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        BackendServer.Request post = BreederBackend.last(backend, "/oa-web/api/v1/member/renewal");
        // The renewal type code comes from the c2 items and the receiver comes from the member
        // extra, so the form merges both into one body.
        assertTrue(post.body, post.method.equals("POST") && post.body.contains("\"renewType\":\"A99925\"") && post.body.contains("\"receiver\":\"王五\""));
        Intent payIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(MemberRenewPayActivity.class.getName(), payIntent.getComponent().getClassName());
        // The cart id from the c2pay answer is the only link to the order that the pay screen
        // receives.
        assertEquals("cart-9", payIntent.getStringExtra("shopCartId"));

        // Built from the captured intent, so the pay screen sees exactly the extras the form sent.
        MemberRenewPayActivity pay = Robolectric.buildActivity(MemberRenewPayActivity.class, payIntent).setup().get();
        shown = BreederBackend.texts(pay.getWindow().getDecorView());
        // The address is the province, city and street from the member extra, joined with no
        // separator.
        assertTrue(shown, shown.contains("¥ 200") && shown.contains("北京市朝阳区朝阳路1号"));
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        // Waiting for finish covers both requests below: the order request carries the cart id,
        // and the balance payment uses the order id it returns.
        BreederBackend.waitUntil(pay::isFinishing);
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/finance/order").body.contains("cart-9"));
        // o-88 is the order id from the finance order answer, sent as a query parameter of the
        // balance payment.
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/open/balpay/cab/pay").query.contains("orderId=o-88"));
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(MemberRenewPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("rn", done.getStringExtra("type"));
        MemberRenewPaySuccessActivity success = Robolectric.buildActivity(MemberRenewPaySuccessActivity.class, done).setup().get();
        assertTrue(BreederBackend.texts(success.getWindow().getDecorView()).contains("支付成功"));
        success.findViewById(R.id.tv_finish).performClick();
        // Finish only closes the success screen and needs no server, so isFinishing is checked
        // right after the click.
        assertTrue(success.isFinishing());
    }

    @Test
    public void aKennelRenewalNeedsTheNoticeRead() throws Exception {
        BreederBackend.stop(backend);
        // c2kennel serves a kennel renewal item priced at 500 instead of the member fee.
        backend = BreederBackend.startMember("c2kennel");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRenewActivity.class)
                .putExtra("from", "rn").putExtra("memberInfo", new MemberAndKennelInformation.MemberBean());
        MemberRenewActivity form = Robolectric.buildActivity(MemberRenewActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(form.getWindow().getDecorView()).contains("¥500"));
        // The notice has not been ticked, so submit stops with a toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请阅读《会员注册须知》", ShadowToast.getTextOfLatestToast());
        // The latest request on the renewal path is still the GET that loaded the form, which
        // shows no POST was sent.
        assertEquals("GET", BreederBackend.last(backend, "/oa-web/api/v1/member/renewal").method);
    }
}
