/*
 * Follows the payment-password path: hub, phone check, then the pay-password form. A user flagged
 * as having a payment password makes the hub start the phone check in mode 3. The check screen
 * sends the typed SMS code and, after the server answers, starts the form with the uuid it got
 * back. The form's fields are filled through the app's own number pad, driven by the touch and
 * type helpers, and submit sends that uuid together with the new password.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.za.app.cab.R;
import com.za.app.cab.session.UserManager;

/** B6: the password hub sends a member with a payment password to the phone check (mode 3), which checks the SMS code and hands its uuid to the pay-password form, where the number pad types the new password. */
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
        // Set before the hub is built so its pay-password row leads to the phone check.
        UserManager.getInstance().getUser().setHasPpsw(true);
        PersonalPasswordSetActivity hub = Robolectric.buildActivity(PersonalPasswordSetActivity.class).setup().get();
        hub.findViewById(R.id.setPayPasswordRow).performClick();
        Intent check = shadowOf(hub).getNextStartedActivity();
        assertEquals(PersonalPasswordCheckPhoneActivity.class.getName(), check.getComponent().getClassName());
        // The default of 0 makes a missing mode extra fail this check instead of passing by
        // chance.
        assertEquals(3, check.getIntExtra("mode", 0));

        PersonalPasswordCheckPhoneActivity activity = Robolectric.buildActivity(PersonalPasswordCheckPhoneActivity.class, check).setup().get();
        // The check screen shows the member's phone number, 13812345678.
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("13812345678"));
        // Next with an empty code must stop at a toast.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_code)).setText("2468");
        activity.findViewById(R.id.btn_next).performClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/user/validateIdentities.do");
        assertTrue(request.query, request.query.contains("validation_code=2468"));
        // The next screen starts only after validation returns, so the test polls for it.
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalPasswordSetPayActivity.class.getName(), pay.getComponent().getClassName());
        // uuid-42 comes back from validation and must reach the form unchanged.
        assertEquals("uuid-42", pay.getStringExtra("uuid"));

        // The new and confirm fields take the in-app number pad: a touch brings it up, keys type.
        PersonalPasswordSetPayActivity form = Robolectric.buildActivity(PersonalPasswordSetPayActivity.class, pay).setup().get();
        ((EditText) form.findViewById(R.id.payPasswordEdit)).setText("135790");
        // A full tap on the new-password field brings up the pad.
        touch(form.findViewById(R.id.newPasswordEdit));
        assertEquals(View.VISIBLE, form.findViewById(R.id.payPasswordKeyboard).getVisibility());
        // Typing 2, 4, 6, 8, 0, 9, then delete, then 1 yields 246801: delete removes the 9 before
        // the 1 is added.
        type(form, R.id.key_2, R.id.key_4, R.id.key_6, R.id.key_8, R.id.key_0, R.id.key_9, R.id.key_delete, R.id.key_1);
        touch(form.findViewById(R.id.confirmPasswordEdit));
        // The confirm field gets the same six digits, so the two entries agree.
        type(form, R.id.key_2, R.id.key_4, R.id.key_6, R.id.key_8, R.id.key_0, R.id.key_1);
        assertEquals("246801", ((EditText) form.findViewById(R.id.newPasswordEdit)).getText().toString());
        form.findViewById(R.id.submitButton).performClick();
        BackendServer.Request set = Personal1Backend.request(backend, "/caibmobile/user/setPayPassWord.do");
        // The set request carries the uuid from the phone check and the password typed on the pad.
        assertTrue(set.query, set.query.contains("uuid=uuid-42") && set.query.contains("payPsw=246801"));
        Personal1Backend.waitUntil(form::isFinishing);
        assertEquals(1, shadowOf(form).getResultCode());
    }

    /**
     * Sends a down at time 0 and an up at time 10 at the same point, a complete tap rather than a
     * press alone.
     */
    private static void touch(View field) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Clicks each key id in argument order, so the argument order is the typed order.
     */
    private static void type(PersonalPasswordSetPayActivity form, int... keys) {
        for (int key : keys) {
            form.findViewById(key).performClick();
        }
    }
}
