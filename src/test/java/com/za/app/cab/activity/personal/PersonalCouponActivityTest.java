package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;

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

/**
 * E1: my coupons, opened from the personal centre, asks for the unused coupons of the first type and
 * lists them; "use" on a blood-certificate coupon with an ordinary card names the card it needs;
 * the title bar's back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalCouponActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e1");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void listsUnusedCouponsAndNamesTheCardNeeded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCouponActivity.class);
        PersonalCouponActivity activity = Robolectric.buildActivity(PersonalCouponActivity.class, intent).setup().get();
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/coupon/list");
        assertTrue(request.query, request.query.contains("pageNo=1") && request.query.contains("state=0")
                && request.query.contains("couponType=show"));
        RecyclerView list = activity.findViewById(R.id.rv_recyclerview);
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(list).contains("血统证书抵扣券"));
        assertTrue(Personal1Backend.texts(list).contains("¥50"));

        list.getChildAt(0).findViewById(R.id.tv_to_use).performClick();
        assertEquals(String.format(activity.getString(R.string.coupon_rule_prefix), "银卡"), ShadowToast.getTextOfLatestToast());

        // The title bar's back button leaves the screen.
        activity.findViewById(R.id.iv_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
