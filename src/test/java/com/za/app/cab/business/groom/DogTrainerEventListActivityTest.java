/*
 * Follows a dog-trainer application from the event list through the registration hub and the
 * trainer form to the confirm page, then back on the list to the user's own applications, on
 * folder h6 via TalentBackend. Screens are named by class-name strings, and the test moves on
 * either by opening the intent a screen started or with followStarted. The form is submitted three
 * times. The first two are refused with a toast for each missing field in turn; only the third,
 * with photo, breed and school set, uploads the photo and sends the registration.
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
 * H6: the dog-trainer events are listed and register through the hub as "trainer" on the
 * trainer form (photo, breed, school; on to the confirm page); the user's
 * own applications are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class DogTrainerEventListActivityTest {
    /**
     * The temporary folder is handed to pickPhoto for the photo file, and JUnit removes it after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
        assertTrue(host.lastRequest("/oa-web/app/v1/handler/show/getHandlerShowList").query != null);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026训犬师考试"));
        assertTrue(host.visibleTexts().contains("A级"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        Intent hub = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", hub.getComponent().getClassName());
        // The hub reads the kind of event from the extra keyed by its own class name; the value
        // trainer leads to the trainer form checked below.
        assertEquals("trainer", hub.getStringExtra("GroomAndTrainContentActivity"));

        // The hub checks the registration and opens the trainer form, which registers through
        // the trainer endpoint and goes on to the confirm page.
        host.open(hub).findViewById(R.id.rl_bottom_layout).performClick();
        host.settle();
        // The registration check sends the event id tr-1 from the h6 list; only after it does
        // followStarted land on the trainer form.
        assertTrue(host.lastRequest("/oa-web/app/v1/handler/show/checkHandlerRegister").query.contains("id=tr-1"));
        assertTrue(host.followStarted());
        Activity form = host.activity();
        assertEquals("com.za.app.cab.business.train.activity.TrainMatchActivity", form.getClass().getName());
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("训练考试报名", "王五", "A")));
        TalentBackend.pickPhoto(host, form, R.id.photoView, folder.getRoot());
        form.findViewById(R.id.submitLayout).performClick();
        // The photo alone is not enough: the missing breed is reported first, then the missing
        // school.
        assertEquals("请输入比赛犬种", host.lastToast());
        ((EditText) form.findViewById(R.id.breedEdit)).setText("马犬");
        form.findViewById(R.id.submitLayout).performClick();
        assertEquals("请选择培训机构", host.lastToast());
        form.findViewById(R.id.schoolText).performClick();
        host.settle();
        // The school picker for this form filters by the event's handlerShowTypeCode, DT-1 in the
        // h6 data.
        assertTrue(host.lastRequest("/oa-web/api/v1/trainschool/trainingInstitution").query.contains("handlerShowTypeCode=DT-1"));
        TalentBackend.pickSchool(host, "北方训犬学校");
        form.findViewById(R.id.submitLayout).performClick();
        host.settle();
        // The upload is checked by its module query, while the registration body carries avatar
        // f-3, the file id from the h6 data.
        assertTrue(host.lastRequest("/oa-web/api/v1/file/avatar").query.contains("module=userUpload"));
        String sent = host.lastRequest("/oa-web/app/v1/handler/show/confirmHandlerRegister").body;
        // Each field is checked on its own as a JSON fragment, so field order in the body does not
        // matter. shortName joins handler_trainer with the level A.
        for (String field : Arrays.asList("\"id\":\"tr-1\"", "\"avatar\":\"f-3\"", "\"showLevel\":\"A\"", "\"showCode\":\"D2026-01\"", "\"anyBreed\":\"马犬\"", "\"schoolNameCn\":\"北方训犬学校\"", "\"money\":\"600\"", "\"shortName\":\"handler_trainer@A\"")) {
            assertTrue(sent, sent.contains(field));
        }
        Intent confirm = host.nextStarted();
        assertEquals("com.za.app.cab.business.train.activity.TrainInfoConfirmActivity", confirm.getComponent().getClassName());
        // The confirm page receives a parcelled model whose order id, order-99, comes from the h6
        // registration answer.
        assertEquals("order-99", ((TrainPostApplyInfoModel) confirm.getParcelableExtra("model")).getOrderId());

        // The list opened at the start is clicked again, now for its 我的报名 entry, and followStarted
        // opens the applications screen it started.
        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的报名"));
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.dogtrainer.activity.MyDogTrainerApplyListActivity".equals(host.activity().getClass().getName()));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("北方训犬学校"));
    }
}
