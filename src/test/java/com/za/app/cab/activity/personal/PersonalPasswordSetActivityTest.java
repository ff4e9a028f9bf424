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
import com.za.app.cab.session.UserManager;

/** B6: the password hub sends a member with a payment password to the phone check (mode 3), which checks the SMS code and hands its uuid to the pay-password form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalPasswordSetActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b6");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void checksPhoneBeforePayPassword() throws Exception {
        UserManager.getInstance().getUser().setHasPpsw(true);
        PersonalPasswordSetActivity hub = Robolectric.buildActivity(PersonalPasswordSetActivity.class).setup().get();
        hub.findViewById(R.id.setPayPasswordRow).performClick();
        Intent check = shadowOf(hub).getNextStartedActivity();
        assertEquals(PersonalPasswordCheckPhoneActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(3, check.getIntExtra("mode", 0));

        PersonalPasswordCheckPhoneActivity activity = Robolectric.buildActivity(PersonalPasswordCheckPhoneActivity.class, check).setup().get();
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("13812345678"));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_code)).setText("2468");
        activity.findViewById(R.id.btn_next).performClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/user/validateIdentities.do");
        assertTrue(request.query, request.query.contains("validation_code=2468"));
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalPasswordSetPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("uuid-42", pay.getStringExtra("uuid"));
    }
}
