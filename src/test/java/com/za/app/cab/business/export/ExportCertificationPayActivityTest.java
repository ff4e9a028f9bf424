/*
 * Opens the export-certificate payment screen with the params JSON the React Native page passes,
 * then waits for the cart items and the address to load from the f14 backend. The pay-method sheet
 * is checked next: picking the WeChat row closes it and relabels the pay type. Confirming then
 * sends a POST to the finance order path carrying both cart ids, followed by a prepay-id request
 * for the order id the backend answers.
 */
package com.za.app.cab.business.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.Breed2Backend;
import com.za.app.cab.business.export.activity.ExportCertificationPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** F14: the export-certificate payment shows the cart items and turns them into an order, paid the way picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class ExportCertificationPayActivityTest {

    /**
     * Recreated for each test by setUp from the f14 data and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f14");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void showsTheItemsAndOrdersThem() throws Exception {
        // As the React Native page opens it through DataTransferModule.startActivityFromJS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportCertificationPayActivity.class)
                .putExtra("params", "{\"isNeedAddress\":1,\"businessTitle\":\"出口证书申请\",\"cartIds\":\"c1,c2\"}");
        // setup() takes the activity through create, start and resume, which starts the loads that
        // the wait below depends on.
        ExportCertificationPayActivity activity = Robolectric.buildActivity(ExportCertificationPayActivity.class, intent).setup().get();
        // Waits for both the fee line and the address, so the assertions below see a fully filled
        // screen.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("加急费")
                && Breed2Backend.texts(activity.getWindow().getDecorView()).contains("朝阳路1号"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        // The title comes from the params extra, while the total and the receiver name come from
        // the backend answers.
        assertTrue(shown, shown.contains("出口证书申请") && shown.contains("400.00") && shown.contains("张三"));

        // The pay-method sheet offers three ways; WeChat becomes the way the order is paid.
        activity.findViewById(R.id.rl_pay_type).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        String offered = Breed2Backend.texts(sheet.getWindow().getDecorView());
        assertTrue(offered, offered.contains("选择支付方式") && offered.contains("余额支付") && offered.contains("微信支付") && offered.contains("支付宝支付"));
        // Balance is the checked way until another row is picked.
        assertTrue(sheet.findViewById(R.id.iv_yue_checked).isSelected());
        sheet.findViewById(R.id.rl_wx).performClick();
        // A tap on a row both picks that way and dismisses the sheet.
        assertFalse(sheet.isShowing());
        assertEquals("微信支付", ((TextView) activity.findViewById(R.id.tv_pay_type)).getText().toString());

        activity.findViewById(R.id.tv_confirm).performClick();
        // The order is posted after the click returns, so the recorded requests are polled until
        // it shows up.
        Breed2Backend.waitUntil(() -> backend.getRequests().stream().anyMatch(r -> r.path.equals("/oa-web/api/v1/finance/order")));
        BackendServer.Request order = backend.getRequests().stream().filter(r -> r.path.equals("/oa-web/api/v1/finance/order")).findFirst().get();
        assertEquals("POST", order.method);
        // The cartIds string "c1,c2" from the params is sent as a JSON array of two ids.
        assertTrue(order.body, order.body.contains("\"carts\":[\"c1\",\"c2\"]") && order.body.contains("\"receiver\":\"张三\""));
        BackendServer.Request wechat = Breed2Backend.request(backend, "/oa-web/api/v1/open/cabWxPay/getPrepayId");
        // pay-14 is expected as the order id from the f14 answer, which ties the prepay request to
        // the order just posted.
        assertTrue(wechat.query, wechat.query.contains("orderId=pay-14"));
    }
}
