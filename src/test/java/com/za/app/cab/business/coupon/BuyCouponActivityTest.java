/*
 * Walks the coupon-buying path with Robolectric activities against a backend started from the
 * "pay/e2" data set: my coupons, the coupon centre, the description and notice dialogs, order
 * creation on the pay screen, a failed Alipay attempt, then a balance payment and the success
 * page's return to main. Each started Intent is read from the shadow and used to build the next
 * activity by hand. Assertions check both the screens' texts and the bodies and queries the
 * backend recorded.
 */
package com.za.app.cab.business.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.activity.personal.PersonalCouponActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.newpay.activity.NewPayProActivity;
import com.za.app.cab.business.newpay.activity.NewPayProFailedActivity;
import com.za.app.cab.business.newpay.activity.NewPayProSuccessActivity;
import com.za.app.cab.pojo.coupon.OrderCouponBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/**
 * E2: with coupon selling switched on, my coupons offers the buy icon; the coupon centre lists the
 * served packs; buying one after the notice posts its id and hands the created order to payment,
 * where an unconfirmed Alipay payment ends on the failure page and the balance pays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class BuyCouponActivityTest {
    /**
     * Started per test and queried for the requests the screens made.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e2");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void buysCertificatePack() throws Exception {
        PersonalCouponActivity coupons = Robolectric.buildActivity(PersonalCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCouponActivity.class)).setup().get();
        View buy = coupons.findViewById(R.id.iv_buy_coupon);
        // The buy icon becomes visible only after the switch has been loaded, so the test waits
        // before clicking it.
        Personal1Backend.waitUntil(() -> buy.getVisibility() == View.VISIBLE);
        buy.performClick();
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        assertEquals(BuyCouponActivity.class.getName(), intent.getComponent().getClassName());

        BuyCouponActivity activity = Robolectric.buildActivity(BuyCouponActivity.class, intent).setup().get();
        RecyclerView certificates = activity.findViewById(R.id.a_buy_coupon_certificate_recycler);
        // The packs are loaded from the server, so the test waits until the certificate list shows
        // its pack before checking either list.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(certificates).contains("血统证书抵扣券10张"));
        assertTrue(Personal1Backend.texts(activity.findViewById(R.id.a_buy_coupon_register_recycler)).contains("新生犬登记卡抵扣券5张"));

        // Each pack's description opens the explanation of its own coupon.
        certificates.getChildAt(0).findViewById(R.id.id_item_view_desc).performClick();
        // Kept as desc and read again after the second click, because that click is expected to
        // show this same Dialog object with new text.
        Dialog desc = ShadowDialog.getLatestDialog();
        String shown = Personal1Backend.texts(desc.getWindow().getDecorView());
        assertTrue(shown, shown.contains("血统证书抵扣券使用说明") && shown.contains("申办血统证书时抵扣"));
        desc.findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(desc.isShowing());
        ((RecyclerView) activity.findViewById(R.id.a_buy_coupon_register_recycler)).getChildAt(0).findViewById(R.id.id_item_view_desc).performClick();
        // The second description reuses the dialog closed above. isShowing in the assertion proves
        // it was shown again.
        shown = Personal1Backend.texts(desc.getWindow().getDecorView());
        assertTrue(shown, desc.isShowing() && shown.contains("新生犬登记卡抵扣券使用说明") && shown.contains("申办新生犬登记卡时抵扣"));
        desc.findViewById(R.id.iv_dialog_close).performClick();

        // Buying first shows a notice, and only confirming it posts the purchase.
        certificates.getChildAt(0).findViewById(R.id.id_item_buy_coupon_btn).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btn_dialog_confirm).performClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/coupon/compose/post");
        // The purchase body names the chosen pack by its id.
        assertTrue(request.body, request.body.contains("cp-2"));
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPayProActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("buy_coupon", pay.getStringExtra("type"));
        // The pay intent carries the cart of the created pack order, which the pay screen uses to
        // make the order.
        assertEquals("cart-9", ((OrderCouponBean) pay.getSerializableExtra("OrderCouponInfo")).getCartId());

        // The pay screen makes the order from the cart; Alipay is not confirmed by the stand-in and
        // ends on the failure page; the balance then pays and ends on the success page.
        NewPayProActivity payScreen = Robolectric.buildActivity(NewPayProActivity.class, pay).setup().get();
        // Building the pay screen already posts the order, with this cart and the member's
        // address.
        request = Personal1Backend.request(backend, "/oa-web/api/v1/finance/order");
        assertTrue(request.body, request.body.contains("cart-9") && request.body.contains("长安街1号"));
        // The screen has loaded the order once the balance figure appears.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(payScreen.getWindow().getDecorView()).contains("(1200.00)"));
        shown = Personal1Backend.texts(payScreen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("优惠券购买") && shown.contains("血统证书抵扣券10张 x 1张") && shown.contains("900") && shown.contains("¥1000.00"));
        // The order is made once its loading indicator is gone; only then does pay act.
        Personal1Backend.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        payScreen.findViewById(R.id.layout_alipay).performClick();
        payScreen.findViewById(R.id.text_pay).performClick();
        // The Alipay request names the order the pay screen created.
        assertTrue(Personal1Backend.request(backend, "/oa-web/api/v1/open/cabAliPay/pay").query.contains("orderId=ORD-9"));
        Personal1Backend.waitUntil(() -> shadowOf(payScreen).peekNextStartedActivity() != null);
        Intent failed = shadowOf(payScreen).getNextStartedActivity();
        assertEquals(NewPayProFailedActivity.class.getName(), failed.getComponent().getClassName());
        NewPayProFailedActivity failedScreen = Robolectric.buildActivity(NewPayProFailedActivity.class, failed).setup().get();
        assertTrue(Personal1Backend.texts(failedScreen.getWindow().getDecorView()).contains("血统证书抵扣券"));
        failedScreen.findViewById(R.id.text_back).performClick();
        assertTrue(failedScreen.isFinishing());
        // Going back from the failure page finishes only that page, so the pay screen stays open
        // for a second attempt.
        assertFalse(payScreen.isFinishing());

        // Runs main-thread work posted for up to 1.1 s before the balance attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        payScreen.findViewById(R.id.layout_balance).performClick();
        payScreen.findViewById(R.id.text_pay).performClick();
        assertTrue(Personal1Backend.request(backend, "/oa-web/api/v1/open/balpay/cab/pay").query.contains("orderId=ORD-9"));
        // A successful balance payment finishes the pay screen, and only then is its started
        // intent read.
        Personal1Backend.waitUntil(payScreen::isFinishing);
        Intent done = shadowOf(payScreen).getNextStartedActivity();
        assertEquals(NewPayProSuccessActivity.class.getName(), done.getComponent().getClassName());
        NewPayProSuccessActivity successScreen = Robolectric.buildActivity(NewPayProSuccessActivity.class, done).setup().get();
        shown = Personal1Backend.texts(successScreen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("购买成功") && shown.contains("血统证书抵扣券") && shown.contains("优惠券已发送至您的账户，可以到我的优惠券中查看!"));
        successScreen.findViewById(R.id.text_back).performClick();
        Intent main = shadowOf(successScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The type extra tells main that the flow came from buying coupons.
        assertEquals("buy_coupon", main.getStringExtra("type"));
    }
}
