package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.za.app.cab.StartHost;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H5: the handler events are listed and register through the hub; a passed handler claims the
 * certificate, which goes on to the confirm page with the order id the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainEventsAndCertificatesTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h5");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsEventsAndClaimsACertificate() throws Exception {
        // As the talent tab's "more" opens it on the handler tab.
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.train.activity.TrainEventListActivity").putExtra("key", "train"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026牵犬师考试"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        Intent hub = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", hub.getComponent().getClassName());
        assertEquals("train", hub.getStringExtra("GroomAndTrainContentActivity"));

        Activity certificates = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.train.activity.TrainGetCertificationActivity"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("南方训犬学校"));
        assertTrue(host.clickText(certificates.getWindow().getDecorView(), "立刻申领"));
        host.settle();
        assertEquals("id=tc-1&token=token-1", TalentBackend.request(host, "/oa-web/api/v1/handler/receiveCertificate/applyToGet").query);
        Intent confirm = host.nextStarted();
        assertEquals("com.za.app.cab.business.train.activity.TrainInfoConfirmActivity", confirm.getComponent().getClassName());
        TrainPostApplyInfoModel info = confirm.getParcelableExtra("model");
        assertEquals("order-77", info.getOrderId());
    }
}
