/*
 * Follows the change-mobile flow in Robolectric against a local backend. The screen shows the
 * current number masked. It sends a code request carrying the new number, rejects confirming
 * without a code, and then posts the new number with the code. It toasts success once the reply
 * arrives.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import android.widget.EditText;
import android.widget.TextView;
import com.za.app.cab.R;

/** B4: change mobile asks for a code for the new number, then sends number and code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalChangeMobileActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b4");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void sendsCodeThenChangesMobile() throws Exception {
        PersonalChangeMobileActivity activity = Robolectric.buildActivity(PersonalChangeMobileActivity.class).setup().get();
        // This screen keeps five leading and three trailing digits: 13812, then four stars, then
        // 678.
        assertEquals("13812****678", ((TextView) activity.findViewById(R.id.tv_current_phone)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13900001111");
        activity.findViewById(R.id.tv_get_verify).performClick();
        BackendServer.Request code = Personal1Backend.request(backend, "/api/sys-user-service/common/sendCode");
        // The code request's body must carry the new number typed above.
        assertTrue(code.body, code.body.contains("13900001111"));

        activity.findViewById(R.id.bt_confirm).performClick();
        // Confirming with no code only toasts; no rebind request is looked up yet.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_verify_code)).setText("123456");
        activity.findViewById(R.id.bt_confirm).performClick();
        BackendServer.Request change = Personal1Backend.request(backend, "/api/sys-user-service/user/rebind/mobile");
        // The rebind body must carry both the new number and the code.
        assertTrue(change.body, change.body.contains("13900001111") && change.body.contains("123456"));
        // The success toast comes with the reply, after the click returns, so the test waits for
        // it.
        Personal1Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
