package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H7: the companion-dog trainer events are listed and register through the hub as
 * "partnerTrainer".
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTrainerEventListActivityTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h7");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsPartnerTrainerEvents() throws Exception {
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.partnertrainer.activity.PartnerTrainerEventListActivity"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026家庭伴侣犬训练师资格考试"));
        assertTrue(host.visibleTexts().contains("考试"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        Intent hub = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", hub.getComponent().getClassName());
        assertEquals("partnerTrainer", hub.getStringExtra("GroomAndTrainContentActivity"));
    }
}
