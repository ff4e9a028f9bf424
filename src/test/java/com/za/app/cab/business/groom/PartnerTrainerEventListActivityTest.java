/*
 * Covers the companion-dog trainer flow against "h7" data. The first test walks one chain: event
 * list, then the hub opened from the intent the list started, then the exam form, validated field
 * by field. It then checks the register request and the confirm page intent, and returns to the
 * list for "我的报名". The second test opens the certificate screen directly and claims one. It checks
 * the claim request and the confirm page intent with its parcelable model.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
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
 * H7: the companion-dog trainer events are listed and register through the hub as
 * "partnerTrainer" on to the exam form (photo, breed, school; on to the confirm page); the user's
 * applications are listed with their review result; a passed trainer claims the certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTrainerEventListActivityTest {
    /**
     * Gives `pickPhoto` a fresh directory for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
        // The hub runs in "partnerTrainer" mode, named by the extra keyed with its own class name.
        assertEquals("partnerTrainer", hub.getStringExtra("GroomAndTrainContentActivity"));

        // The hub's check gives the level and fee item; the exam form takes photo, breed and
        // school and registers on to the confirm page.
        host.open(hub).findViewById(R.id.rl_bottom_layout).performClick();
        host.settle();
        // The hub's check sends the event's showCode, P2026-01. The same code later appears in the
        // register body.
        assertTrue(host.lastRequest("/oa-web/api/v1/handler/apply").query.contains("showCode=P2026-01"));
        assertTrue(host.followStarted());
        Activity exam = host.activity();
        assertEquals("com.za.app.cab.business.partnertrainer.activity.PartnerTrainerExamActivity", exam.getClass().getName());
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("伴侣犬训练师资格认证", "初级")));
        exam.findViewById(R.id.submitLayout).performClick();
        // The photo is the first field checked. The breed is typed here without its own toast
        // check, so the next toast is the school's.
        assertEquals("请上传证件照", host.lastToast());
        TalentBackend.pickPhoto(host, exam, R.id.photoImage, folder.getRoot());
        ((EditText) exam.findViewById(R.id.breedEdit)).setText("金毛寻回犬");
        exam.findViewById(R.id.submitLayout).performClick();
        assertEquals("请选择培训机构", host.lastToast());
        exam.findViewById(R.id.schoolText).performClick();
        host.settle();
        // Opening the school picker requests schools filtered by handlerShowTypeCode=PT-1.
        assertTrue(host.lastRequest("/oa-web/api/v1/trainschool/trainingInstitution").query.contains("handlerShowTypeCode=PT-1"));
        TalentBackend.pickSchool(host, "成都伴侣犬学校");
        exam.findViewById(R.id.submitLayout).performClick();
        host.settle();
        String sent = host.lastRequest("/oa-web/api/v1/handler/handlerRegister").body;
        // Unlike the groomer form, this body carries the fee already formatted as 400.00 and the
        // fee item's shortName, next to the typed breed under "anyBreed".
        for (String field : Arrays.asList("\"avatar\":\"f-5\"", "\"showLevel\":\"初级\"", "\"showCode\":\"P2026-01\"", "\"anyBreed\":\"金毛寻回犬\"", "\"schoolNameCn\":\"成都伴侣犬学校\"", "\"money\":\"400.00\"", "\"shortName\":\"partner_trainer@1\"")) {
            assertTrue(sent, sent.contains(field));
        }
        // The confirm page is not followed, only its intent is checked. Its
        // `TrainPostApplyInfoModel` parcelable must hold order id order-55.
        Intent confirm = host.nextStarted();
        assertEquals("com.za.app.cab.business.train.activity.TrainInfoConfirmActivity", confirm.getComponent().getClassName());
        assertEquals("order-55", ((TrainPostApplyInfoModel) confirm.getParcelableExtra("model")).getOrderId());

        // The title's right button lists the user's applications with the review result.
        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的报名"));
        assertTrue(host.followStarted());
        assertEquals("com.za.app.cab.business.partnertrainer.activity.PartnerTrainerApplyListActivity", host.activity().getClass().getName());
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("2026家庭伴侣犬训练师资格考试", "2026-05-03", "审核不通过", "照片不清晰")));
    }

    @Test
    public void claimsACertificate() throws Exception {
        // As the talent tab's certificate entry (section 4) opens it.
        Activity certificates = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.partnertrainer.activity.PartnerTrainerGetCertificationActivity"));
        host.settle();
        // The certificate list asks for pages of ten.
        assertTrue(host.lastRequest("/oa-web/api/v1/handler/trainer/certificateList").query.contains("pageSize=10"));
        // The row shows level, breed, school, review status and a remaining-time text in days,
        // hours and minutes.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("领取资格证书", "初级", "金毛寻回犬", "成都伴侣犬学校", "已通过", "60天0小时0分")));
        assertTrue(host.clickText(certificates.getWindow().getDecorView(), "立刻申领"));
        host.settle();
        // The claim sends the listed certificate's id, pc-1.
        assertTrue(host.lastRequest("/oa-web/api/v1/handler/receiveCertificate/applyToGet").query.contains("id=pc-1"));
        Intent confirm = host.nextStarted();
        assertEquals("com.za.app.cab.business.train.activity.TrainInfoConfirmActivity", confirm.getComponent().getClassName());
        // The confirm page gets the "获取资格证书_XL" key. Its model holds the new order, the
        // certificate fee item's shortName and the trainer's level.
        assertEquals("获取资格证书_XL", confirm.getStringExtra("key"));
        TrainPostApplyInfoModel info = confirm.getParcelableExtra("model");
        assertEquals("order-66", info.getOrderId());
        assertEquals("partner_trainer_certificate@1", info.getShortName());
        assertEquals("初级", info.getShowLevel());
    }
}
