/*
 * Exercises the account-and-bindings screens in Robolectric against a local backend that setUp
 * starts for each test and tearDown stops, so the requests a test looks up come only from its own
 * run. One test reads the bind labels and follows the account-cancel row. One opens the screen
 * from the personal tab, confirms the club unbind, and passes the finished screen's result back to
 * the host, which must log out and start the RN login component. The last test checks that the
 * cancel-apply screen lists its checks and refuses to submit while one of them fails.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import android.widget.TextView;
import com.za.app.cab.R;
import com.za.app.cab.activity.React.RN;
import com.za.app.cab.fragment.homepage.HomePersonalCenterFragment;
import com.za.app.cab.session.UserManager;
import com.za.lib.ui.kit.BaseActivity;

/**
 * B3: account and bindings shows the bind state the server reports, with the phone masked; a
 * bound club is unbound after a confirmation, and unbinding the member's own club logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalAccountBindActivityTest {
    /**
     * Server for the "b3" scenario, replaced in every setUp, so no request log carries over
     * between tests.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b3");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsBindState() throws Exception {
        // setup() drives the activity through create, start and resume, so its first load has been
        // started before any view is read.
        PersonalAccountBindActivity activity = Robolectric.buildActivity(PersonalAccountBindActivity.class).setup().get();
        // The mobile label is still empty right after setup, so the test waits for any text before
        // comparing it exactly.
        Personal1Backend.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_mobile)).getText().length() > 0);

        // This screen keeps the first four and last four digits of the eleven-digit number: 1381,
        // then four stars, then 5678.
        assertEquals("1381****5678", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("已绑定", ((TextView) activity.findViewById(R.id.tv_bind_wx)).getText().toString());
        assertEquals("已绑定", ((TextView) activity.findViewById(R.id.tv_bind_cku)).getText().toString());
        // Only the third binding is reported unbound, so it shows the bind prompt while the first
        // two show the bound label.
        assertEquals("去绑定", ((TextView) activity.findViewById(R.id.tv_bind_cku_dc)).getText().toString());

        activity.findViewById(R.id.rl_account_cancel).performClick();
        // getNextStartedActivity takes the intent off the queue, so the cancel row must start the
        // cancel-apply screen itself and not route through another screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalAccountCancelApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unbindingOwnClubLogsOut() throws Exception {
        // The personal tab opens the screen for request 102.
        BaseActivity host = Personal1Backend.host(new HomePersonalCenterFragment());
        // The bind screen is opened from the host, not built bare, so that the same intent can be
        // handed back to the host in receiveResult below.
        host.findViewById(R.id.rl_account_bind).performClick();
        Intent bind = shadowOf(host).getNextStartedActivity();
        PersonalAccountBindActivity activity = Robolectric.buildActivity(PersonalAccountBindActivity.class, bind).setup().get();
        // The club row is tapped only once its label reads bound, which is the state the unbind
        // confirmation is asserted for.
        Personal1Backend.waitUntil(() -> "已绑定".contentEquals(((TextView) activity.findViewById(R.id.tv_bind_cku)).getText()));

        activity.findViewById(R.id.rl_bind_cku).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要解绑CKU®账号?", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Confirming sends the unbind request, and the screen then finishes by itself, so the test
        // waits for isFinishing instead of asserting at once.
        Personal1Backend.waitUntil(activity::isFinishing);
        // The unbind body must name the club being removed as "cku".
        assertTrue(Personal1Backend.request(backend, "/api/sys-user-service/user/unbind/account").body.contains("\"club\":\"cku\""));
        assertEquals(103, shadowOf(activity).getResultCode());

        // Robolectric does not pass results between separately built activities, so the host is
        // given the same intent and code 103 by hand; on that result it must clear the login and
        // start the RN component named "Login".
        shadowOf(host).receiveResult(bind, 103, null);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("Login", ((RN) shadowOf(host).getNextStartedActivity().getSerializableExtra("rn")).getComponentName());
    }

    @Test
    public void cancelApplyShowsChecksAndStopsOnFailedOne() throws Exception {
        PersonalAccountCancelApplyActivity activity = Robolectric.buildActivity(PersonalAccountCancelApplyActivity.class).setup().get();
        // The cancel-apply screen shows the phone after loading and masks it differently: 138,
        // four stars, 5678.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(activity.getWindow().getDecorView()).contains("138****5678"));
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        // The whole screen text is passed as the failure message, so a miss prints what was
        // actually shown.
        assertTrue(shown, shown.contains("注销后账号信息将无法恢复") && shown.contains("账户余额未清零"));
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting while a check fails only toasts that check's own text.
        assertEquals("账户余额未清零", ShadowToast.getTextOfLatestToast());
    }
}
