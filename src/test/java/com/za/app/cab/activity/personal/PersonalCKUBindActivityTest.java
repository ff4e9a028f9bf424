/*
 * Follows CKU member registration in Robolectric against a local backend. The first screen takes
 * phone and password as intent extras and shows the phone. Its register button posts the SMS code
 * with both, and on the reply it starts the confirm screen. That screen rejects an empty real name
 * and otherwise posts the name, the ID number and the phone, then finishes.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import android.widget.EditText;
import com.za.app.cab.R;

/** B7: CKU member registration checks the SMS code with phone and password, then the confirm step sends the member's name and ID number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalCKUBindActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b7");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void checksCodeThenRegisters() throws Exception {
        // The phone and password arrive only as extras; the screen shows the phone and sends both
        // with the code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCKUBindActivity.class)
                .putExtra("iphoneNumber", "13900002222").putExtra("password", "pw-1");
        PersonalCKUBindActivity activity = Robolectric.buildActivity(PersonalCKUBindActivity.class, intent).setup().get();
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("CKU®会员注册") && shown.contains("13900002222"));

        ((EditText) activity.findViewById(R.id.et_code)).setText("8888");
        // The register button sends the code check, and its body must contain the code, the phone
        // and the password.
        activity.findViewById(R.id.tv_register_ckurole).performClick();
        BackendServer.Request check = Personal1Backend.request(backend, "/oa-web/api/v1/open/registerAccount");
        assertTrue(check.body, check.body.contains("8888") && check.body.contains("13900002222") && check.body.contains("pw-1"));
        // peekNextStartedActivity leaves the intent queued, so it can be taken just below.
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCKUBindConfirmActivity.class.getName(), confirm.getComponent().getClassName());

        // The confirm step is built from the forwarded intent, which is its only source for the
        // phone its request must carry.
        PersonalCKUBindConfirmActivity step2 = Robolectric.buildActivity(PersonalCKUBindConfirmActivity.class, confirm).setup().get();
        step2.findViewById(R.id.btn_confirm).performClick();
        // The name is checked first, so an empty form toasts the name prompt.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) step2.findViewById(R.id.et_card_no)).setText("110101199001011234");
        step2.findViewById(R.id.btn_confirm).performClick();
        BackendServer.Request register = Personal1Backend.request(backend, "/oa-web/api/v1/open/newRegister");
        // The registration body must carry the name and the 18-digit ID number typed on this step,
        // plus the phone from the first step.
        assertTrue(register.body, register.body.contains("李四") && register.body.contains("110101199001011234") && register.body.contains("13900002222"));
        // The confirm screen finishes once the registration reply comes back.
        Personal1Backend.waitUntil(step2::isFinishing);
    }
}
