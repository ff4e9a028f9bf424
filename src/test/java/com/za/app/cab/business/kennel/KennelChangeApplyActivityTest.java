/*
 * Drives a kennel owner change against the d4 data. The apply screen looks up the old owner by
 * member code, sends an SMS code and submits. The confirm screen is then built from the intent the
 * submit started, and it goes on to the order or, on closing, back to the main screen. Activities
 * are built by hand from captured intents, since Robolectric only records started activities.
 * BreederBackend.waitUntil waits on screen text or toasts for each answer, and BreederBackend.last
 * reads what was sent. The second test edits the member code after the query and expects no
 * submission.
 */
package com.za.app.cab.business.kennel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.KennelChangeApplyActivity;
import com.za.app.cab.business.breed.activity.KennelChangeApplyConfimInfoActivity;
import com.za.app.cab.business.professionalbreeder.BreederBackend;
import com.za.app.cab.ui.dialog.TwoButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** D4: the old owner is looked up, verified by SMS code, and the change is confirmed and ordered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class KennelChangeApplyActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("d4");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void changesTheKennelOwner() throws Exception {
        // As the breed tab opens it after getOwnerChangeCheck passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KennelChangeApplyActivity.class);
        // setup() takes the activity through create, start and resume so its views exist before
        // they are filled in.
        KennelChangeApplyActivity apply = Robolectric.buildActivity(KennelChangeApplyActivity.class, intent).setup().get();
        ((EditText) apply.findViewById(R.id.member_code_input)).setText("M-0009");
        apply.findViewById(R.id.btn_query).performClick();
        // The lookup is done once the old owner's name appears; the kennel name arrives with it.
        BreederBackend.waitUntil(() -> BreederBackend.texts(apply.getWindow().getDecorView()).contains("赵六"));
        assertTrue(BreederBackend.texts(apply.getWindow().getDecorView()).contains("阳光犬舍"));

        apply.findViewById(R.id.btn_send_code).performClick();
        // Waits for the send-code toast before typing the code.
        BreederBackend.waitUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.verify_code_input)).setText("123456");
        apply.findViewById(R.id.btn_submit).performClick();
        BreederBackend.waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // The queried member code and the typed SMS code together form the path of the POST.
        assertEquals("POST", BreederBackend.last(backend, "/oa-web/api/v1/ownerChange/M-0009/123456").method);
        Intent confirmIntent = shadowOf(apply).getNextStartedActivity();
        assertEquals(KennelChangeApplyConfimInfoActivity.class.getName(), confirmIntent.getComponent().getClassName());

        KennelChangeApplyConfimInfoActivity confirm = Robolectric.buildActivity(KennelChangeApplyConfimInfoActivity.class, confirmIntent).setup().get();
        String shown = BreederBackend.texts(confirm.getWindow().getDecorView());
        // The confirm screen shows the kennel name, the new owner and the fee with two decimals.
        assertTrue(shown, shown.contains("犬舍中文名：阳光犬舍") && shown.contains("新所有人：王五") && shown.contains("变更费用：500.00元"));
        confirm.findViewById(R.id.submitButton).performClick();
        Intent order = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        // Submitting the confirm screen hands the cart id cart-5 to the order screen.
        assertEquals("cart-5", order.getStringExtra("shopCarId"));

        // Closing asks first; its confirm button leaves to the main screen on the kennel change.
        confirm.findViewById(R.id.lib_title_right_text).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof TwoButtonDialog && ask.isShowing());
        assertEquals("取消", ((TextView) ask.findViewById(R.id.btn_dialog_cancel)).getText().toString());
        assertEquals("确认", ((TextView) ask.findViewById(R.id.btn_dialog_confirm)).getText().toString());
        ask.findViewById(R.id.btn_dialog_confirm).performClick();
        // Confirming closes the dialog.
        assertFalse(ask.isShowing());
        Intent main = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The type extra tells the main screen that it was reached from the kennel change.
        assertEquals("kennelOwnerChangeApply", main.getStringExtra("type"));
    }

    @Test
    public void aMemberCodeEditedAfterTheQueryIsRefused() throws Exception {
        // Built without an intent, unlike the first test.
        KennelChangeApplyActivity apply = Robolectric.buildActivity(KennelChangeApplyActivity.class).setup().get();
        EditText memberCode = (EditText) apply.findViewById(R.id.member_code_input);
        memberCode.setText("M-0009");
        apply.findViewById(R.id.btn_query).performClick();
        BreederBackend.waitUntil(() -> BreederBackend.texts(apply.getWindow().getDecorView()).contains("赵六"));
        ((EditText) apply.findViewById(R.id.verify_code_input)).setText("123456");
        // The member code is changed after the lookup, so it no longer matches the owner that was
        // queried.
        memberCode.setText("M-0010");
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("当前会员号与查询结果不一致，请查询后再提交", ShadowToast.getTextOfLatestToast());
        // No POST under the queried code was recorded, so the refusal happened before any request.
        assertNull(BreederBackend.last(backend, "/oa-web/api/v1/ownerChange/M-0009/123456"));
    }
}
