/*
 * Exercises the event hub for groomer and handler events on folder h2. Each test builds the event
 * model by hand and opens the hub through openHub with the two extras the app's starters put. The
 * first test follows registration from the hub's eligibility check through the groomer exam form,
 * its validation toasts, and the photo, breed and school choices. It continues through the upload
 * and registration to the confirm screen and the order intent. The other two tests only switch the
 * hub's tabs and read what each tab fetched and shows.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.bean.GameBaiDuLocationModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.session.AppConfig;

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
 * H2: the event hub shows the event's introduction; registering checks eligibility with the
 * server and goes on to the groomer exam form with the level the server gave; the form takes a
 * cropped photo and a school, uploads the photo, registers and opens the confirm screen. The
 * hub's tabs show the fees, examiners, venue (on to the map), hotels and rule pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomAndTrainContentActivityTest {
    /**
     * pickPhoto writes the picked photo under this folder, which JUnit removes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
        // With canRegister set, the bottom button is expected to lead to the server check asserted
        // below.
        event.setCanRegister(true);
        // As GroomAndTrainContentActivity.start builds it.
        Activity hub = openHub("groom", event);
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("报名费：800元"));

        hub.findViewById(R.id.rl_bottom_layout).performClick();
        host.settle();
        // The eligibility check sends the show code as show_code. The level B handed to the form
        // comes from the h2 answer, since this event sets no level, while money is the event's fee
        // of 800.
        assertTrue(host.lastRequest("/oa-web/api/v1/groomer/apply").query.contains("show_code=G2026-01"));
        Intent form = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomExamAndMatchInfoActivity", form.getComponent().getClassName());
        assertEquals("G2026-01", form.getStringExtra("showCode"));
        assertEquals("B", form.getStringExtra("level"));
        assertEquals("800", form.getStringExtra("money"));

        // The exam form: a photo picked from the album through the crop screen, a school from the
        // picker, then the registration goes to the confirm screen.
        Activity exam = host.open(form);
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("考试报名信息", "B")));
        exam.findViewById(R.id.tv_submit).performClick();
        // Each submit is refused with the toast for the first missing item: photo, then breed,
        // then school. radioButton_1 picks the breed that the body below sends as 比熊犬.
        assertEquals("请上传证件照片", host.lastToast());

        TalentBackend.pickPhoto(host, exam, R.id.image_photo, folder.getRoot());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.iv_photo_delete).getVisibility());
        exam.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择比赛犬种或其他犬种", host.lastToast());
        exam.findViewById(R.id.radioButton_1).performClick();
        exam.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择培训机构或其他学校", host.lastToast());

        exam.findViewById(R.id.tv_school).performClick();
        host.settle();
        // For the groomer form the school picker asks with schoolType=1; the chosen name is
        // written back into tv_school.
        assertTrue(host.lastRequest("/oa-web/api/v1/trainschool/trainingInstitution").query.contains("schoolType=1"));
        TalentBackend.pickSchool(host, "北方宠物学院");
        assertEquals("北方宠物学院", ((TextView) exam.findViewById(R.id.tv_school)).getText().toString());

        exam.findViewById(R.id.tv_submit).performClick();
        host.settle();
        assertTrue(host.lastRequest("/oa-web/api/v1/file/avatar").query.contains("module=userUpload"));
        String sent = host.lastRequest("/oa-web/api/v1/groomer/groomerRegister").body;
        // avatar f-1 is the file id the h2 upload answer gives. money 800 is the event's fee
        // carried through the form extras.
        for (String field : Arrays.asList("\"avatar\":\"f-1\"", "\"showLevel\":\"B\"", "\"showCode\":\"G2026-01\"", "\"schoolNameCn\":\"北方宠物学院\"", "\"money\":\"800\"", "\"showDogBreed\":\"比熊犬\"")) {
            assertTrue(sent, sent.contains(field));
        }

        // The confirm screen shows what was sent and the fee item, and goes on to the order.
        assertTrue(host.followStarted());
        assertEquals("com.za.app.cab.business.groom.activity.GroomInfoConfirmActivity", host.activity().getClass().getName());
        host.settle();
        // The confirm screen looks up its fee item by shortName, sent URL-encoded as
        // groomer_register%4010.
        assertTrue(host.lastRequest("/oa-web/api/v1/chargingItem/chargingItem").query.contains("shortName=groomer_register%4010"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("确认信息", "M-001", "B级", "比熊犬", "北方宠物学院", "美容师考试报名费", "800.00元", "2")));
        host.activity().findViewById(R.id.order_pre_info_confirm_button).performClick();
        Intent order = host.nextStarted();
        assertEquals("com.za.app.cab.business.OrderInformationActivity", order.getComponent().getClassName());
        assertEquals("O-1", order.getStringExtra("shopCarId"));
        // Because the default is true, this fails if the extra is missing, so the confirm step
        // must set isNeedAddress to false itself.
        assertFalse(order.getBooleanExtra("isNeedAddress", true));
    }

    @Test
    public void feeTabShowsTheTeacherLevelOfAWholeFee() throws Exception {
        GroomEventListModel event = new GroomEventListModel();
        event.setShowCode("G2026-03");
        event.setShowName("2026教师级美容师考试");
        event.setShowType("考试");
        event.setStartTime("2026-06-01");
        event.setEndTime("2026-06-02");
        event.setShowAddress("上海");
        event.setTestLevel("MASTER");
        event.setFee("500");
        Activity hub = openHub("groom", event);
        host.settle();

        // A fee with no decimals and the teacher level: only the teacher row, at the negotiable fee.
        hub.findViewById(R.id.rl_groom_top).performClick();
        host.idle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("考试级别", "教师级美容师", "面议")));
        // Only the teacher row may appear, so no A-level row may sit beside it.
        assertFalse(host.visibleTexts().toString(), host.visibleTexts().contains("A级美容师"));
    }

    @Test
    public void tabsShowFeesExaminersVenueHotelAndRules() throws Exception {
        TrainEventListModel event = new TrainEventListModel();
        event.setShowCode("T2026-02");
        event.setShowName("2026牵犬师考试");
        event.setShowType("牵犬师考试");
        // With the level list B,C, the fee tab must show a row for each of B and C, and the fee
        // 500.00 must appear as 500.
        event.setTestLevel("B,C");
        event.setFee("500.00");
        event.setReferee("r-1");
        event.setVenueId("v-1");
        event.setHotelId("ho-1");
        // As the handler event list starts it.
        Activity hub = openHub("train", event);
        host.settle();

        hub.findViewById(R.id.rl_groom_top).performClick();
        host.idle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("考试级别", "B级美容师", "C级美容师", "500")));

        hub.findViewById(R.id.rl_examinet_top).performClick();
        host.settle();
        // The examiner tab queries the referee ids set on the event, here r-1, and shows the
        // examiner returned for it.
        assertTrue(host.lastRequest("/oa-web/api/v1/open/groomer/referee").query.contains("ids=r-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("张三 Zhang San", "国际考官", "中国")));

        hub.findViewById(R.id.rl_train_top).performClick();
        host.settle();
        // The venue tab fetches the venue by the event's venueId, and its location button opens
        // the map with that venue.
        assertTrue(host.lastRequest("/oa-web/api/v1/handlerVenue/handlerVenue").query.contains("id=v-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("广州训犬基地", "广州市天河区1号")));
        hub.findViewById(R.id.location_venue).performClick();
        Intent map = host.nextStarted();
        assertEquals("com.za.app.cab.business.game.activity.GameLocationActivity", map.getComponent().getClassName());
        GameBaiDuLocationModel location = (GameBaiDuLocationModel) map.getExtras().get("location");
        // Longitude 113.26 comes from the h2 venue answer; 0.001 is the allowed difference for the
        // double comparison.
        assertEquals(113.26, location.getLongitude(), 0.001);
        assertEquals("广州训犬基地", location.getName());

        hub.findViewById(R.id.rl_partner_trainer_top).performClick();
        host.settle();
        // The hotel tab fetches by the event's hotelId, ho-1, and shows the hotel's name, address,
        // phone and transport line.
        assertTrue(host.lastRequest("/oa-web/api/v1/ckuHotel/ckuHotel").query.contains("id=ho-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("天河大酒店", "广州市天河区2号", "020-87654321", "地铁3号线")));

        // The rules tab lists the handler pages; the second opens the common page.
        hub.findViewById(R.id.rl_trainer_top).performClick();
        host.idle();
        // The rules tab is switched with idle alone, since its rows are asserted without a backend
        // request; clicking 活动规范 2 must start a page.
        assertTrue(TalentBackend.clickRow(host, hub.getWindow().getDecorView(), "活动规范 2"));
        assertTrue(host.followStarted());
        WebView page = host.activity().findViewById(R.id.wv_standard);
        // The rule page's WebView must have loaded AppConfig.COMMON_SECOND_URL, the common page
        // the second rule row leads to.
        assertEquals(AppConfig.COMMON_SECOND_URL, shadowOf(page).getLastLoadedUrl());
    }

    /** Opens the event hub for a "groom" or "train" event, with the extras its starters put. */
    private Activity openHub(String kind, Parcelable event) throws Exception {
        // The hub is named by string and branches on the extra keyed by its own class name. The
        // event goes in as a Parcelable under model, so groomer and handler models share one
        // opening path.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity");
        intent.putExtra("GroomAndTrainContentActivity", kind);
        intent.putExtra("model", event);
        return host.open(intent);
    }
}
