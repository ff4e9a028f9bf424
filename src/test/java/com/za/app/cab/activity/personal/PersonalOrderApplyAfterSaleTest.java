/*
 * Follows a refund from an order's item list through the after-sale form to the success page and
 * back. The order is built from JSON and passed as the orderInfo extra. Each item's businessRefund
 * flag decides whether its refund button opens the form or only shows a toast. The form lists
 * businesses fetched from the server, refuses to submit until one is picked, and sends the pick
 * after a confirm dialog. Closing is chained through result code 200: the success page returns it,
 * the form finishes on it, and the form's own result is passed on to the order page, which
 * finishes too.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.JsonUtils;
import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;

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

/** B20: an order item open to refund leads to the after-sale form; a picked business and reason are sent, then the success page opens and closes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalOrderApplyAfterSaleTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b20");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void refundsPickedBusiness() throws Exception {
        // businessRefund "1" marks the item as open to refund; the second test uses "0" for the
        // opposite case.
        PersonalBusinessOrder order = JsonUtils.fromJson("{\"id\":\"o-1\",\"orderCode\":\"ORD-1\",\"memberName\":\"王五\",\"totalPrice\":\"180\","
                + "\"items\":[{\"chargingItemId\":\"1002\",\"chargingItemName\":\"新生犬登记\",\"num\":\"1\",\"totalPrice\":\"180\",\"businessRefund\":\"1\"}]}",
                PersonalBusinessOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalOrderApplyRefundDetail.class).putExtra("orderInfo", order);
        PersonalOrderApplyRefundDetail detail = Robolectric.buildActivity(PersonalOrderApplyRefundDetail.class, intent).setup().get();
        // The item row is not laid out at once, so the test waits for the single row before
        // tapping it.
        RecyclerView items = detail.findViewById(R.id.recycler);
        Personal1Backend.waitUntil(() -> items.getChildCount() == 1);
        assertTrue(Personal1Backend.texts(detail.getWindow().getDecorView()).contains("ORD-1"));
        items.getChildAt(0).findViewById(R.id.btnApplyRefund).performClick();
        Intent afterSale = shadowOf(detail).getNextStartedActivity();
        // The form is started with the tapped item's charging item id, here 1002.
        assertEquals("1002", afterSale.getStringExtra("chargingItemId"));

        PersonalOrderApplyAfterSale form = Robolectric.buildActivity(PersonalOrderApplyAfterSale.class, afterSale).setup().get();
        RecyclerView businesses = form.findViewById(R.id.recycler);
        Personal1Backend.waitUntil(() -> businesses.getChildCount() == 1);
        // Each business row shows its card number, here NB-001.
        assertTrue(Personal1Backend.texts(businesses).contains("新生犬登记卡编号：NB-001"));
        form.findViewById(R.id.btnConfirmApply).performClick();
        // Confirming with nothing picked only shows a toast.
        assertEquals("请选择退款犬只", ShadowToast.getTextOfLatestToast());

        // Tapping the row selects that business.
        businesses.getChildAt(0).performClick();
        form.findViewById(R.id.btnConfirmApply).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The request goes out only after the confirm dialog's confirm button is pressed.
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        BackendServer.Request sent = Personal1Backend.request(backend, "/oa-web/api/v1/open/refund/refundApplyOperation");
        // The body must hold the value nb-1 for the picked row, the reason text 信息填写错误 and the
        // order code.
        assertTrue(sent.body, sent.body.contains("nb-1") && sent.body.contains("信息填写错误") && sent.body.contains("ORD-1"));
        // The success page starts only after the server answers, so the test polls for it.
        Personal1Backend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals(RefundSuccessActivity.class.getName(), success.getComponent().getClassName());

        // The success page's "my orders" closes it, the form and the order's refund page (200).
        RefundSuccessActivity done = Robolectric.buildActivity(RefundSuccessActivity.class, success).setup().get();
        assertTrue(Personal1Backend.texts(done.getWindow().getDecorView()).contains("申请退款"));
        done.findViewById(R.id.goOrder).performClick();
        assertTrue(done.isFinishing());
        // Result 200 is the signal the screens beneath act on to close.
        assertEquals(200, shadowOf(done).getResultCode());
        // receiveResult stands in for the system returning the success page's result to the form.
        shadowOf(form).receiveResult(success, 200, null);
        assertTrue(form.isFinishing());
        // The form's own result code is passed on, so the order page closes only if the form
        // reported the same signal.
        shadowOf(detail).receiveResult(afterSale, shadowOf(form).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void itemClosedToRefundIsRefused() throws Exception {
        // businessRefund "0" closes this item to refund.
        PersonalBusinessOrder order = JsonUtils.fromJson("{\"id\":\"o-2\",\"orderCode\":\"ORD-2\",\"totalPrice\":\"60\","
                + "\"items\":[{\"chargingItemId\":\"1009\",\"chargingItemName\":\"犬主变更\",\"num\":\"1\",\"totalPrice\":\"60\",\"businessRefund\":\"0\"}]}",
                PersonalBusinessOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalOrderApplyRefundDetail.class).putExtra("orderInfo", order);
        PersonalOrderApplyRefundDetail detail = Robolectric.buildActivity(PersonalOrderApplyRefundDetail.class, intent).setup().get();
        RecyclerView items = detail.findViewById(R.id.recycler);
        Personal1Backend.waitUntil(() -> items.getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.btnApplyRefund).performClick();
        assertEquals("不支持退款", ShadowToast.getTextOfLatestToast());
        // No activity is started for an item closed to refund.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
