/*
 * Drives the grooming school list under Robolectric against a backend started with the "h10" data
 * set, then follows a tapped school row into that school's detail screen. The one test runs the
 * two screens in order: the list first, then the detail, which is only reached after the row click
 * starts it. Each screen is checked twice, once through the request it sent and once through the
 * texts it shows. `settle` is called before either is read.
 */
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
 * H10: the grooming schools are listed; a school opens with its teachers and courses.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomCooperativeSchoolActivityTest {
    /**
     * Comes from `TalentBackend.start` and goes back to `TalentBackend.stop` after each test.
     * Every open, click and request lookup in the test goes through it.
     */
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h10");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsSchoolsAndOpensOne() throws Exception {
        // As the talent tab's tv_school_more opens it on the groom tab.
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomCooperativeSchoolActivity").putExtra("type", "3"));
        host.settle();
        // The "type" extra of "3" set on the intent is expected to reach the list request's query
        // as type=3.
        assertTrue(host.lastRequest("/oa-web/api/v1/person/trainingInstitutionList").query.contains("type=3"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("北京朝阳"));
        assertTrue(TalentBackend.clickRow(host, list.getWindow().getDecorView(), "东方美容学校"));
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.groom.activity.GroomSchoolDetailActivity".equals(host.activity().getClass().getName()));
        host.settle();
        // The teacher request carries the tapped school's id, s-1, and asks for the first page of
        // twenty rows.
        assertTrue(host.lastRequest("/oa-web/api/v1/person/teacherList").query.contains("id=s-1&pageSize=20&pageNo=1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("王老师"));
        assertTrue(host.visibleTexts().contains("洗护基础课"));
        assertTrue(host.visibleTexts().contains("12学过"));
    }
}
