/*
 * Checks the login password change reached from the password hub. The user is marked as a cab
 * login before the hub is built, and the hub's change row must then start the change screen, which
 * is built from the started intent. A first submit with a mismatched confirmation must stop at a
 * toast. A second submit with matching values must send a PUT and close with result 1 once the
 * server answers.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.pojo.sys.UserLoginType;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * B6: a member who logs in with a password changes it from the password hub: the two new
 * passwords must match; the change is sent with the member's phone and returns result 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalPasswordChangeActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b6change");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        // Set before the hub is created, so the hub starts with this login type.
        UserManager.getInstance().getUser().setUserLoginType(UserLoginType.cab);
        PersonalPasswordSetActivity hub = Robolectric.buildActivity(PersonalPasswordSetActivity.class).setup().get();
        hub.findViewById(R.id.changePasswordRow).performClick();
        Intent change = shadowOf(hub).getNextStartedActivity();
        assertEquals(PersonalPasswordChangeActivity.class.getName(), change.getComponent().getClassName());

        PersonalPasswordChangeActivity activity = Robolectric.buildActivity(PersonalPasswordChangeActivity.class, change).setup().get();
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("修改登录密码"));
        ((EditText) activity.findViewById(R.id.et_old_password)).setText("old-123");
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("new-456");
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("new-457");
        // new-456 and new-457 differ in the last digit, so this submit must stop at the mismatch
        // toast.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("new-456");
        // With the confirmation now matching, the same button sends the change.
        activity.findViewById(R.id.btn_submit).performClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/user/modify-password.do");
        // The change goes out as a PUT with its values in the query string.
        assertEquals("PUT", request.method);
        // username is the member's phone number, 13812345678.
        assertTrue(request.query, request.query.contains("username=13812345678") && request.query.contains("old_password=old-123")
                && request.query.contains("new-456"));
        // The screen finishes only after the server's reply, so the test polls rather than
        // checking at once.
        Personal1Backend.waitUntil(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
