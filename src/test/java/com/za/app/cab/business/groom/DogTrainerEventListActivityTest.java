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
 * H6: the dog-trainer events are listed and register through the hub as "trainer"; the user's
 * own applications are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class DogTrainerEventListActivityTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h6");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsTrainerEventsAndMyApplications() throws Exception {
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.dogtrainer.activity.DogTrainerEventListActivity"));
        host.settle();
        assertTrue(TalentBackend.request(host, "/oa-web/app/v1/handler/show/getHandlerShowList").query != null);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026训犬师考试"));
        assertTrue(host.visibleTexts().contains("A级"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        Intent hub = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", hub.getComponent().getClassName());
        assertEquals("trainer", hub.getStringExtra("GroomAndTrainContentActivity"));

        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的报名"));
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.dogtrainer.activity.MyDogTrainerApplyListActivity".equals(host.activity().getClass().getName()));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("北方训犬学校"));
    }
}
