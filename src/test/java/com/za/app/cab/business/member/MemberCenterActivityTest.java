/*
 * Drives the member centre screens under Robolectric against a local server that answers from a
 * member data folder, and checks what the cards show and which request and screen each renew tap
 * produces. setUp serves the c1 folder and gives the saved user a member number. A test that needs
 * another folder stops that server and starts its own, and tearDown stops whichever server the
 * field then holds. The renewal tests wait for the next started activity before reading the
 * request log, because the screen starts it only after the server answers.
 */
package com.za.app.cab.business.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.facebook.react.bridge.PromiseImpl;
import com.app.cab.utils.ReactHostActivity;
import com.za.app.cab.R;
import com.za.app.cab.activity.React.DataTransferModule;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.groom.activity.GroomRenewActivity;
import com.za.app.cab.business.member.activity.MemberCenterActivity;
import com.za.app.cab.business.member.activity.MemberRegisterPayActivity;
import com.za.app.cab.business.member.bean.MemberSynchronousResponse;
import com.za.app.cab.business.professionalbreeder.BreederBackend;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * C1 and C5: the member centre, and a React Native page, renew the membership through the renewal
 * order; on a groomer's second card the same row renews the groomer membership.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MemberCenterActivityTest {

    /**
     * Tests that switch data folders reassign this field, so tearDown stops the latest server and
     * not the one setUp started.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.startMember("c1");
        // startMember saves a new logged-in user, so the member number has to be set after it;
        // aGroomerRenewsOnTheGroomerCard sets it again after its restart for the same reason.
        UserManager.getInstance().getUser().setVipNum("CKU-0001");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void showsTheCardAndRenewsIt() throws Exception {
        // As the personal centre's member row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class);
        // setup() takes the activity through create, start and resume, so the card request goes
        // out here and its answer arrives later, which is why the wait follows.
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class, intent).setup().get();
        // The expiry text appears only once the member answer is bound, so no other text is read
        // before it shows.
        BreederBackend.waitUntil(() -> BreederBackend.texts(center.getWindow().getDecorView()).contains("2025-06-30到期"));
        String shown = BreederBackend.texts(center.getWindow().getDecorView());
        // Passing shown as the message prints all visible text if one of the three pieces is
        // missing.
        assertTrue(shown, shown.contains("会员号 CKU-0001") && shown.contains("立即续费") && shown.contains("金卡会员权益"));

        // Renew posts the renewal order, and the pay screen is started for a result only once the
        // server answers.
        center.findViewById(R.id.tv_renew).performClick();
        // peek leaves the intent queued, so the get call below can still take it.
        BreederBackend.waitUntil(() -> shadowOf(center).peekNextStartedActivityForResult() != null);
        assertEquals("POST", BreederBackend.last(backend, "/api/cku-user-service/member/renewal").method);
        ShadowActivity.IntentForResult pay = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(MemberRegisterPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The from extra tells the pay screen that this payment is a membership renewal.
        assertEquals("memberRenewal", pay.intent.getStringExtra("from"));
        // The order number comes from the c1 renewal answer and reaches the pay screen inside the
        // serialized response extra.
        assertEquals("NO20250701", ((MemberSynchronousResponse) pay.intent.getSerializableExtra("memberSynchronousResponse")).getOrderNo());
    }

    @Test
    public void aGroomerRenewsOnTheGroomerCard() throws Exception {
        // Replaces the c1 server from setUp with the groomer folder; reassigning the field lets
        // tearDown stop this one.
        BreederBackend.stop(backend);
        backend = BreederBackend.startMember("c1groomer");
        // Set again because startMember saved a new user.
        UserManager.getInstance().getUser().setVipNum("CKU-0001");
        // Built without an intent, which shows the screen needs no extras to load its cards.
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(center.getWindow().getDecorView()).contains("2025-06-30到期"));
        assertTrue(BreederBackend.texts(center.getWindow().getDecorView()).contains("会员号 CKU-0001"));

        ((ViewPager) center.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The groomer card has its own expiry date, different from the member card's.
        String shown = BreederBackend.texts(center.getWindow().getDecorView());
        assertTrue(shown, shown.contains("会员号 CKU-0001") && shown.contains("2025-09-30到期") && shown.contains("立即续费"));
        // On the groomer card the renew tap posts to the groomer renew endpoint and starts the
        // next screen with a plain start, not one for a result, so peekNextStartedActivity is the
        // call to wait on.
        center.findViewById(R.id.tv_renew).performClick();
        BreederBackend.waitUntil(() -> shadowOf(center).peekNextStartedActivity() != null);
        assertEquals("POST", BreederBackend.last(backend, "/oa-web/api/v1/groomer/renew").method);
        Intent renew = shadowOf(center).getNextStartedActivity();
        assertEquals(GroomRenewActivity.class.getName(), renew.getComponent().getClassName());
        // The member code, apply type and cart id all come from the groomer renew answer and are
        // passed on as extras.
        assertEquals("M-0002", renew.getStringExtra("memberCode"));
        assertEquals("sys_member@GF", renew.getStringExtra("memberApplyType"));
        assertEquals("cart-g1", renew.getStringExtra("shopCarId"));
    }

    @Test
    public void theReactNativeRenewalOpensThePayment() throws Exception {
        // C5: a React Native page renews through DataTransferModule.pushMemberRenewal.
        ReactHostActivity rnScreen = Robolectric.buildActivity(ReactHostActivity.class).setup().get();
        // The module comes from the hosting screen, so the activity it starts is recorded on
        // rnScreen's shadow.
        DataTransferModule module = rnScreen.getNativeModule(DataTransferModule.class);
        // It is called with no arguments and a promise with null callbacks, because the test
        // checks the started screen and not what is resolved back to the page.
        module.pushMemberRenewal(null, new PromiseImpl(null, null));
        BreederBackend.waitUntil(() -> shadowOf(rnScreen).peekNextStartedActivityForResult() != null);
        // backend is still the c1 server from setUp, so this test uses the same renewal answer as
        // the first test.
        assertEquals("POST", BreederBackend.last(backend, "/api/cku-user-service/member/renewal").method);
        ShadowActivity.IntentForResult pay = shadowOf(rnScreen).getNextStartedActivityForResult();
        assertEquals(MemberRegisterPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("memberRenewal", pay.intent.getStringExtra("from"));
    }
}
