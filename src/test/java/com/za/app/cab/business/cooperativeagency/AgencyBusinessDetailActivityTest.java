package com.za.app.cab.business.cooperativeagency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.TestBackend;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.cooperativeagency.activity.AgencyBusinessDetailActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencyMyOrderActivity;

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
 * I6: the business detail of an agency order item, opened from the agency's order list with the
 * extras the personal order list gives its twin B19 (mode 0 and the item as JSON). A video
 * appraisal loads the member and the appraisal detail and shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class AgencyBusinessDetailActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("nose/i6detail");
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
    }

    @Test
    public void showsAppraisalOfOrderItem() throws Exception {
        // The agency's order list opens an item's detail with mode 0 and the item as JSON.
        Activity orders = Robolectric.buildActivity(AgencyMyOrderActivity.class).setup().get();
        TestBackend.waitUntil(() -> TestBackend.texts(orders.getWindow().getDecorView()).contains("视频鉴定服务 ×1"));
        RecyclerView list = orders.findViewById(R.id.ryv_content);
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_agency_order_items)).getChildAt(0).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(AgencyBusinessDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("mode", -1));
        Activity detail = Robolectric.buildActivity(AgencyBusinessDetailActivity.class, intent).setup().get();
        assertTrue(TestBackend.request(backend, "/oa-web/api/v1/dog/dogappraisal/orderDetail").query.contains("id=AP-3"));
        TestBackend.waitUntil(() -> TestBackend.texts(detail.getWindow().getDecorView()).contains("鉴定结果：通过"));
        String shown = TestBackend.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("合作机构订单详情") && shown.contains("订单号：A2024001") && shown.contains("下单时间：2026-12-01 10:00")
                && shown.contains("¥200.00 x 1") && shown.contains("犬名：Bobby") && shown.contains("申请人：李四"));
        assertTrue(detail.findViewById(R.id.tv_business_birth_certificate).getVisibility() == View.GONE);
    }
}
