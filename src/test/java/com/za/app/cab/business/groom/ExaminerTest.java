/*
 * Checks the examiner flow in two parts on folder h8. First, the event list must show the event
 * and its count of 5 registered, and send registration to the hub with the kind examiner. Second,
 * the form is opened from an intent built in the test with the extras the hub sets, and it must
 * refuse submission until a group is chosen. Once the group row is clicked, the registration is
 * posted with the show code and the group, and the form's result code must be RESULT_OK.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * H8: examiner events are listed and register through the hub; the examiner form wants a group
 * and posts the application with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExaminerTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h8");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsEventsAndRegistersAnExaminer() throws Exception {
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.examiner.activity.ExaminerEventListActivity").putExtra("key", "examiner"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026审查员考核"));
        assertTrue(host.visibleTexts().contains("已报名5人"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        Intent hub = host.nextStarted();
        assertEquals("examiner", hub.getStringExtra("GroomAndTrainContentActivity"));

        // As the hub's startExaminerExam builds it.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.examiner.activity.ExaminerExamFirstActivity");
        intent.putExtra("showType", "2026审查员考核");
        intent.putExtra("showCode", "E2026-01");
        intent.putExtra("level", "none");
        // The form loads its group choices from dictType examiner_group. In the h8 data these
        // include 牵犬组, which the body below sends as handler.
        intent.putExtra("dictType", "examiner_group");
        intent.putExtra("showTime", "9月1日-9月2日");
        intent.putExtra("showAddress", "南京");
        intent.putExtra("money", "300");
        Activity form = host.open(intent);
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("牵犬组"));
        form.findViewById(R.id.btn_exam_submit).performClick();
        // Submitting with no group chosen must be refused with this toast, before any registration
        // is posted.
        assertEquals("请选择报名组别", host.lastToast());

        assertTrue(TalentBackend.clickRow(host, form.getWindow().getDecorView(), "牵犬组"));
        form.findViewById(R.id.btn_exam_submit).performClick();
        host.settle();
        String body = host.lastRequest("/oa-web/api/v1/handler/examinerRegister").body;
        // showCode comes from the intent extra, and showGroup is the value behind the clicked row,
        // not its label.
        assertTrue(body, body.contains("\"showCode\":\"E2026-01\"") && body.contains("\"showGroup\":\"handler\""));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }
}
