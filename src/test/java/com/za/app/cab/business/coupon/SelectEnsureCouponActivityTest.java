/*
 * Drives the coupon chooser twice against a backend started from the pay/e3 data, and each opening
 * goes through open(). open() checks the paging of the coupon-list request and waits until both
 * served coupons are listed. The first pass picks the second row, confirms, and reads the result
 * code and the JSON extra back from the finishing activity. The second pass sets the
 * sell_coupon_switch preference before reopening, so the sale bar appears and can then be closed.
 */
package com.za.app.cab.business.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.PrefsUtils;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * E3: the new-born registration page asks for registration-card coupons; the chooser lists the
 * served ones, one is picked and confirmed, and it goes back as JSON with result 103. The "确认"
 * button shows whether the coupon sale's bar is off, on, or closed.
 */
@RunWith(RobolectricTestRunner.class)
// A taller screen keeps both served coupons laid out above the confirm button.
@Config(application = SystemApplication.class, qualifiers = "h640dp")
public class SelectEnsureCouponActivityTest {
    /**
     * Created in setUp and stopped in tearDown; open() reads the requests it has recorded.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e3");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void picksRegistrationCardCoupon() throws Exception {
        SelectEnsureCouponActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With the sell switch not set, the bottom sale bar stays hidden while the confirm button
        // is shown.
        assertFalse(activity.findViewById(R.id.bottomBar).isShown());
        TextView confirm = activity.findViewById(R.id.buyButton);
        assertTrue(confirm.isShown());
        assertEquals("确认", confirm.getText().toString());

        // Clicking the coupon layout of child 1 selects it before confirming; the result JSON
        // below is expected to hold g-1 with a useNum of 1.
        list.getChildAt(1).findViewById(R.id.couponLayout).performClick();
        confirm.performClick();
        assertEquals(103, shadowOf(activity).getResultCode());
        String picked = shadowOf(activity).getResultIntent().getStringExtra("optimalCouponsJson");
        // Passing picked as the message prints the whole JSON when either part is missing.
        assertTrue(picked, picked.contains("g-1") && picked.contains("\"useNum\":1"));
        assertTrue(activity.isFinishing());

        // Set before the second open(), so the reopened activity sees the switch as on.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "sell_coupon_switch", true);
        activity = open();
        assertTrue(activity.findViewById(R.id.sellLayout).isShown());
        // Closing the sale bar hides the bottom bar again but leaves the confirm button shown.
        activity.findViewById(R.id.closeButton).performClick();
        assertFalse(activity.findViewById(R.id.bottomBar).isShown());
        assertTrue(activity.findViewById(R.id.buyButton).isShown());
    }

    private SelectEnsureCouponActivity open() throws Exception {
        // Extras as the registration page sends them: a count of 2, an empty picked-coupons JSON
        // and the registrationCard type; the request checked below goes to the birth-certificate
        // coupon path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectEnsureCouponActivity.class)
                .putExtra("userCouponNum", "2").putExtra("optimalCouponsJson", "").putExtra("formCouponType", "registrationCard");
        SelectEnsureCouponActivity activity = Robolectric.buildActivity(SelectEnsureCouponActivity.class, intent).setup().get();
        // Fetches the recorded request for the coupon path; its query must ask for page 1 with 30
        // items.
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/breeder/dog/birthcertificate/coupons");
        assertTrue(request.query, request.query.contains("pageNo=1") && request.query.contains("pageSize=30"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows arrive asynchronously, so the list's texts are polled until the first coupon
        // title appears before the second is checked.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(list).contains("登记卡满减券"));
        assertTrue(Personal1Backend.texts(list).contains("新生犬登记卡抵扣券"));
        return activity;
    }
}
