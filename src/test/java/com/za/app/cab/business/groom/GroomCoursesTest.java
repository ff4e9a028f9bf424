/*
 * Covers the course screens against the "h9" backend data. One test walks from the course list to
 * an offline course detail. It then goes through the list's "我的课程" entry to the user's own courses
 * and on to an open class detail. The other test opens the course detail directly by id. Each hop
 * asserts the request path and query of the newly started screen, and the texts it displays.
 * `settle` runs between starting a screen and reading either.
 */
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

import java.util.Arrays;

/**
 * H9: the training courses are listed; an offline course opens its detail; "my courses" lists the
 * user's courses, whose open class opens its detail; the course detail shows the application.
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
        String query = host.lastRequest("/oa-web/app/v1/groomer/getCourseList").query;
        // The query is passed as the failure message, so a failed check prints what was actually
        // sent. The first load must ask for page 1 with key=0.
        assertTrue(query, query.contains("pageNo=1") && query.contains("key=0"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("犬美容B级精修班"));
        assertTrue(TalentBackend.clickRow(host, list.getWindow().getDecorView(), "犬美容B级精修班"));
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.groom.activity.GroomOfflineClassDetailActivity".equals(host.activity().getClass().getName()));
        host.settle();
        // The offline detail request must carry the tapped row's course id, c-1.
        assertTrue(host.lastRequest("/oa-web/api/v1/person/groomerCourseOfflineDetail").query.contains("c-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("讲师：王老师"));
        assertTrue(host.visibleTexts().contains("东方美容学校"));

        // "我的课程" lists the user's courses; an open class opens its detail.
        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的课程"));
        assertTrue(host.followStarted());
        // Kept in a local because the next navigation makes `host.activity()` return the open
        // class detail.
        Activity mine = host.activity();
        assertEquals("com.za.app.cab.business.groom.activity.GroomMyCourseListActivity", mine.getClass().getName());
        host.settle();
        assertTrue(host.lastRequest("/oa-web/app/v1/groomer/getMyCourseList").query.contains("pageNo=1"));
        // The row is looked up in `mine`'s own view tree, not the list's, since this list is a
        // separate activity.
        assertTrue(TalentBackend.clickRow(host, mine.getWindow().getDecorView(), "犬美容直播公开课"));
        assertTrue(host.followStarted());
        assertEquals("com.za.app.cab.business.groom.activity.GroomOpenClassDetailActivity", host.activity().getClass().getName());
        host.settle();
        // The open class detail asks for the tapped course by id=c-2.
        assertTrue(host.lastRequest("/oa-web/app/v1/groomer/getCourseDetail").query.contains("id=c-2"));
        // `containsAll` checks each label on its own, so the order they appear on screen does not
        // matter.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("公开课", "犬美容直播公开课", "直播", "讲师：李老师", "修剪与造型要点")));
    }

    @Test
    public void courseDetailShowsTheApplication() throws Exception {
        // No screen of the app opens it; it reads the course id under "id".
        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomCourseDetailActivity").putExtra("id", "c-1"));
        host.settle();
        // The "id" extra c-1 from the intent is expected to come back as id=c-1 in the detail
        // request.
        assertTrue(host.lastRequest("/oa-web/app/v1/groomer/getOneCourseDetail").query.contains("id=c-1"));
        // One check covers the member number and type, course name, date range and level, teacher,
        // school, fee, course code and signup time shown on the detail.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("课程详情", "M-001", "个人会员", "犬美容B级精修班",
                "2026-06-01至2026-06-10.B级", "王老师", "东方美容学校", "¥3000", "课程编号：K-101", "报名时间：2026-05-01")));
    }
}
