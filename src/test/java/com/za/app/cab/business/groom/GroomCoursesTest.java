package com.za.app.cab.business.groom;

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
 * H9: the training courses are listed; an offline course opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomCoursesTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h9");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsCoursesAndOpensOne() throws Exception {
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomCourseListActivity"));
        host.settle();
        String query = TalentBackend.request(host, "/oa-web/app/v1/groomer/getCourseList").query;
        assertTrue(query, query.contains("pageNo=1") && query.contains("key=0"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("犬美容B级精修班"));
        assertTrue(TalentBackend.clickRow(host, list.getWindow().getDecorView(), "犬美容B级精修班"));
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.groom.activity.GroomOfflineClassDetailActivity".equals(host.activity().getClass().getName()));
        host.settle();
        assertTrue(TalentBackend.request(host, "/oa-web/api/v1/person/groomerCourseOfflineDetail").query.contains("c-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("讲师：王老师"));
        assertTrue(host.visibleTexts().contains("东方美容学校"));
    }
}
