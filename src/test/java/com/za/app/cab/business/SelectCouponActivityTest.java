/*
 * Runs the coupon picker against a local backend loaded from the pay/e4 data. The screen opens
 * with two cart ids, and the test checks that both ids reach the coupon request. It then waits for
 * the single coupon row, taps it, and reads the result code and the coupon object handed back.
 * setUp and tearDown give each test its own backend instance.
 */
package com.za.app.cab.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.pojo.SelectCouponBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** E4: the order's coupon choice asks for the coupons of the cart entries and hands the picked one back (103, "Coupon"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class SelectCouponActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e4");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void picksCouponForCart() throws Exception {
        // shopCarId carries both cart ids as one comma-separated string. The assertion below
        // expects each id, 12 and 34, to appear in the request body as its own quoted JSON string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class)
                .putExtra("shopCarId", "12,34").putExtra("couponId", "");
        SelectCouponActivity activity = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/finance/coupons");
        assertTrue(request.body, request.body.contains("\"12\"") && request.body.contains("\"34\""));
        RecyclerView list = activity.findViewById(R.id.select_coupon_recycler_view);
        // Rows arrive with the asynchronous answer, so the child count is polled instead of read
        // right after setup. The data yields exactly one row.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(Personal1Backend.texts(list).contains("血统证书抵扣券"));

        list.getChildAt(0).performClick();
        assertEquals(103, shadowOf(activity).getResultCode());
        // The coupon comes back as a Serializable extra and is cast to the list's bean type. Its
        // id c-1 ties it to the row just tapped.
        SelectCouponBean.AvailableListBean coupon = (SelectCouponBean.AvailableListBean) shadowOf(activity).getResultIntent().getSerializableExtra("Coupon");
        assertEquals("c-1", coupon.getId());
    }
}
