/*
 * Follows phone binding in mode 1 through to setting the payment password, in Robolectric against
 * a local backend. The code button opens a captcha dialog that rejects an empty entry and
 * otherwise sends the SMS request. Submit rejects a missing SMS code, then sends the bind request
 * and starts the pay-password screen with the uuid from the reply. That screen rejects two new
 * passwords that differ and otherwise posts the password with the uuid, then finishes with result
 * 1.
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

import android.widget.EditText;
import com.za.app.cab.R;

/**
 * B5: bind phone (mode 1) asks for the SMS code through the captcha dialog, sends phone and code,
 * then sets the payment password with the uuid it got.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalBindPhoneActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b5");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void bindsPhoneThenSetsPayPassword() throws Exception {
        // Mode 1 is passed as an int extra, and the phone is typed before the code button is
        // pressed because the SMS request must carry it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonalBindPhoneActivity.class).putExtra("mode", 1);
        PersonalBindPhoneActivity activity = Robolectric.buildActivity(PersonalBindPhoneActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_aty_bind_phone_phone)).setText("13900001111");
        activity.findViewById(R.id.btn_aty_bind_phone_getCode).performClick();
        // The code button does not send at once; it opens the captcha dialog first.
        Dialog captcha = ShadowDialog.getLatestDialog();
        String shown = Personal1Backend.texts(captcha.getWindow().getDecorView());
        assertTrue(shown, shown.contains("请输入图形验证码") && shown.contains("取消") && shown.contains("确定"));
        captcha.findViewById(R.id.bottom_confirm_btn).performClick();
        // An empty captcha is rejected with a toast before any request is made.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) captcha.findViewById(R.id.tv_dialog_bottom_hint)).setText("ab12");
        captcha.findViewById(R.id.bottom_confirm_btn).performClick();
        // A filled captcha closes the dialog, and the SMS request then carries the phone,
        // register=bound and the captcha as validateCode.
        assertFalse(captcha.isShowing());
        BackendServer.Request sms = Personal1Backend.request(backend, "/caibmobile/utils/apply-code-new.do");
        assertTrue(sms.query, sms.query.contains("phone=13900001111") && sms.query.contains("register=bound")
                && sms.query.contains("validateCode=ab12"));
        // The sent toast is awaited first, so that it cannot arrive later and replace the toast
        // the empty submit must raise.
        Personal1Backend.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.btn_aty_bind_phone_submit).performClick();
        // Submitting without an SMS code only toasts.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_code)).setText("4321");
        activity.findViewById(R.id.btn_aty_bind_phone_submit).performClick();
        BackendServer.Request bind = Personal1Backend.request(backend, "/caibmobile/myBound/bindPhone.do");
        // The bind request carries phone, validation_code and setPayPswFlag=true; the reply's uuid
        // is what the next screen receives.
        assertTrue(bind.query, bind.query.contains("phone=13900001111") && bind.query.contains("validation_code=4321") && bind.query.contains("setPayPswFlag=true"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalPasswordSetPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uuid-77", next.getStringExtra("uuid"));

        // Built from the forwarded intent, so the screen starts holding uuid-77.
        PersonalPasswordSetPayActivity pay = Robolectric.buildActivity(PersonalPasswordSetPayActivity.class, next).setup().get();
        ((EditText) pay.findViewById(R.id.payPasswordEdit)).setText("000000");
        ((EditText) pay.findViewById(R.id.newPasswordEdit)).setText("123456");
        ((EditText) pay.findViewById(R.id.confirmPasswordEdit)).setText("123457");
        // New and confirm passwords differ only in their last digit, which is enough to trigger
        // the mismatch toast.
        pay.findViewById(R.id.submitButton).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.confirmPasswordEdit)).setText("123456");
        pay.findViewById(R.id.submitButton).performClick();
        BackendServer.Request set = Personal1Backend.request(backend, "/caibmobile/user/setPayPassWord.do");
        // The request pairs the uuid from the bind reply with the new password 123456; the value
        // in the first field is not checked.
        assertTrue(set.query, set.query.contains("uuid=uuid-77") && set.query.contains("payPsw=123456"));
        Personal1Backend.waitUntil(pay::isFinishing);
        // Result 1 is what the screen returns once the password is set.
        assertEquals(1, shadowOf(pay).getResultCode());
    }
}
