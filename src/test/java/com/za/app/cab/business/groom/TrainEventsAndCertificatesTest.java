/*
 * Walks a handler through the training flow on the h5 data. The event list hands the chosen event
 * to the hub, and the hub's registration check opens the exam form. The form validates, registers
 * and passes the server's order id to the confirm page. The list activity stays open throughout,
 * so its 我的报名 entry is tapped later from the same window. nextStarted only reads the intent an
 * activity started, while followStarted launches it and makes it host.activity(). A second test
 * switches to data with no claimable certificates.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * H5: the handler events are listed and register through the hub, whose check opens the exam
 * form (photo, breed, school; the registration goes to the confirm page) and the user's applications
 * are listed; a passed handler claims the
 * certificate, which goes on to the confirm page with the order id the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainEventsAndCertificatesTest {
    /**
     * Receives the picture that pickPhoto writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
        // The hub reads which content to show from an extra keyed by its own class name, here
        // train.
        assertEquals("train", hub.getStringExtra("GroomAndTrainContentActivity"));

        // The hub checks the registration and opens the level-C exam form: photo, breed, school.
        host.open(hub).findViewById(R.id.rl_bottom_layout).performClick();
        host.settle();
        // T2026-01 is the show code of the event chosen in the list, carried through the hub into
        // the check.
        assertTrue(host.lastRequest("/oa-web/api/v1/handler/apply").query.contains("showCode=T2026-01"));
        assertTrue(host.followStarted());
        Activity exam = host.activity();
        assertEquals("com.za.app.cab.business.train.activity.TrainExamActivity", exam.getClass().getName());
        host.settle();
        // Turning the escaped comma back into a comma lets the check match the joined referee ids
        // whether or not the query was escaped.
        assertTrue(host.lastRequest("/oa-web/api/v1/open/groomer/referee").query.replace("%2C", ",").contains("ids=r-1,r-2"));
        // The form shows level C and the referee names joined with 、.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("C", "张三、李四")));
        // Submit checks the fields in order, photo before breed, and each missing field stops the
        // submit with its own toast.
        exam.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传证件照", host.lastToast());
        TalentBackend.pickPhoto(host, exam, R.id.iv_avatar, folder.getRoot());
        exam.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入比赛犬种", host.lastToast());
        ((EditText) exam.findViewById(R.id.et_competition_breed)).setText("边境牧羊犬");
        exam.findViewById(R.id.tv_school).performClick();
        host.settle();
        // Tapping the school field loads institutions filtered by the handler show type code HT-1.
        assertTrue(host.lastRequest("/oa-web/api/v1/trainschool/trainingInstitution").query.contains("handlerShowTypeCode=HT-1"));
        TalentBackend.pickSchool(host, "西部训犬基地");
        exam.findViewById(R.id.btn_submit).performClick();
        host.settle();
        String sent = host.lastRequest("/oa-web/api/v1/handler/handlerRegister").body;
        // The body carries the avatar as the id f-2 rather than the local file, together with the
        // level, show code, typed breed, picked school and a money of 500.
        for (String field : Arrays.asList("\"avatar\":\"f-2\"", "\"showLevel\":\"C\"", "\"showCode\":\"T2026-01\"", "\"anyBreed\":\"边境牧羊犬\"", "\"schoolNameCn\":\"西部训犬基地\"", "\"money\":\"500\"")) {
            assertTrue(sent, sent.contains(field));
        }
        Intent examConfirm = host.nextStarted();
        assertEquals("com.za.app.cab.business.train.activity.TrainInfoConfirmActivity", examConfirm.getComponent().getClassName());
        TrainPostApplyInfoModel sentInfo = examConfirm.getParcelableExtra("model");
        assertEquals("order-88", sentInfo.getOrderId());
        // The confirm page receives the judge names in the same 、-joined form the exam form
        // showed.
        assertEquals("张三、李四", sentInfo.getJudge());

        // The list's "我的报名" shows the user's applications with the review result.
        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的报名"));
        assertTrue(host.followStarted());
        assertEquals("com.za.app.cab.business.train.activity.TrainApplyActivity", host.activity().getClass().getName());
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("我的报名", "2026牵犬师考试", "2026-04-02", "审核不通过", "缺少证件照")));

        Activity certificates = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.train.activity.TrainGetCertificationActivity"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("南方训犬学校"));
        assertTrue(host.clickText(certificates.getWindow().getDecorView(), "立刻申领"));
        host.settle();
        // The query is compared whole, so its order matters: the certificate id tc-1 first, then
        // the token saved at login.
        assertEquals("id=tc-1&token=token-1", host.lastRequest("/oa-web/api/v1/handler/receiveCertificate/applyToGet").query);
        Intent confirm = host.nextStarted();
        assertEquals("com.za.app.cab.business.train.activity.TrainInfoConfirmActivity", confirm.getComponent().getClassName());
        TrainPostApplyInfoModel info = confirm.getParcelableExtra("model");
        // order-77 differs from the exam's order-88, so each confirm page is shown to take the
        // order id of its own request.
        assertEquals("order-77", info.getOrderId());
    }

    @Test
    public void noCertificateToClaimShowsTheEmptyView() throws Exception {
        // A handler with nothing to claim: the server's list comes back without data.
        TalentBackend.stop(host);
        // Stops the host from setUp first, so only the h5none data answers; tearDown then stops
        // this new host.
        host = TalentBackend.start("h5none");
        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.train.activity.TrainGetCertificationActivity"));
        host.settle();
        assertTrue(host.lastRequest("/oa-web/api/v1/handler/certificateList").query.contains("pageNo=1"));
        // The loading text must be gone, so the empty view being shown is not just the first frame
        // before the answer arrives.
        assertFalse(host.visibleTexts().toString(), host.visibleTexts().contains("加载中..."));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("暂无可申领的证书"));
    }
}
