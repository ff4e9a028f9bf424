package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.groom.bean.GroomEventListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H2: the event hub shows the event's introduction; registering checks eligibility with the
 * server and goes on to the groomer exam form with the level the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomAndTrainContentActivityTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h2");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void verifiesAndOpensTheExamForm() throws Exception {
        GroomEventListModel event = new GroomEventListModel();
        event.setShowCode("G2026-01");
        event.setShowName("2026春季美容师考试");
        event.setShowType("考试");
        event.setStartTime("2026-05-01");
        event.setEndTime("2026-05-02");
        event.setShowAddress("上海");
        event.setFee("800");
        event.setCanRegister(true);
        // As GroomAndTrainContentActivity.start builds it.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity");
        intent.putExtra("GroomAndTrainContentActivity", "groom");
        intent.putExtra("model", event);
        Activity hub = host.open(intent);
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("报名费：800元"));

        hub.findViewById(R.id.rl_bottom_layout).performClick();
        host.settle();
        assertTrue(TalentBackend.request(host, "/oa-web/api/v1/groomer/apply").query.contains("show_code=G2026-01"));
        Intent form = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomExamAndMatchInfoActivity", form.getComponent().getClassName());
        assertEquals("G2026-01", form.getStringExtra("showCode"));
        assertEquals("B", form.getStringExtra("level"));
        assertEquals("800", form.getStringExtra("money"));
    }
}
