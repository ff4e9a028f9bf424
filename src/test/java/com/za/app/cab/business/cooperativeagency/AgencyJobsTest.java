/*
 * Runs the cooperating agency's screens I1 to I7 under Robolectric, through a StartHost built over
 * a per-job resource folder that records every request. Each test calls start, or builds a host
 * over a temporary folder, before opening screens. It opens each activity with the intent its
 * caller would build, settles pending work, and then asserts on visible texts, toasts, recorded
 * requests and the next started intent. Helpers click list rows by finding the first shown
 * RecyclerView depth-first, and look up the first recorded request to a given path. stop releases
 * the host after each test when one was created.
 */
package com.za.app.cab.business.cooperativeagency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberex.dognosesdk.activity.CollectActivity;
import com.valberex.dognosesdk.activity.DistinguishActivity;
import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.cooperativeagency.activity.AgencyMainActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencyMyOrderActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencyPayInformationActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencySearchActivity;
import com.za.app.cab.business.cooperativeagency.activity.DogNoseRecognizeActivity;
import com.za.app.cab.business.cooperativeagency.activity.NewBirthDogNoseApplyActivity;
import com.za.app.cab.business.cooperativeagency.activity.NewBirthDogNoseListActivity;
import com.za.app.cab.business.cooperativeagency.activity.PartnerDogNoseApplyActivity;
import com.za.app.cab.business.cooperativeagency.activity.PartnerDogNoseListActivity;
import com.za.app.cab.business.cooperativeagency.activity.VideoAppraisalApplySecondActivity;
import com.za.app.cab.business.cooperativeagency.activity.VideoAppraisalListActivity;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalListBean;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Jobs I1–I7 of the cooperating agency, each screen opened with the intent its caller builds,
 * against the backend stand-in serving src/test/resources/nose/iN.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest {

    /** The agency as the organization login hands it back (DataTransferModule.closeActivityFromJS). */
    private static final String AGENCY = "{\"token\":\"org-token\",\"type\":\"2\",\"typeLabel\":\"宠物医院\","
            + "\"name\":\"爱宠医院\",\"endDate\":\"2025-12-31\",\"contactName\":\"王医生\","
            + "\"contactTel\":\"13900000000\",\"address\":{\"address\":\"北京市朝阳区\"}}";

    /**
     * JUnit creates and deletes this folder for each test. The retry test writes its reply file
     * here so the reply can be changed between requests.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    /**
     * The Robolectric application serves as the context for every intent and for UserManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null until start runs or the retry test builds a host, which is why stop checks it
     * before stopping.
     */
    private StartHost host;

    /**
     * Initialises UserManager before building the host, and the job name picks the resource folder
     * under /nose.
     */
    private StartHost start(String job) throws Exception {
        UserManager.init(app);
        // getResource resolves against the test classpath; an unknown job returns null, and toURI
        // then throws a NullPointerException.
        host = new StartHost(new File(getClass().getResource("/nose/" + job).toURI()));
        return host;
    }

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }

    /**
     * Returns the first request whose path matches exactly, ignoring the query. If none matches,
     * the test fails with the full request list in the message.
     */
    private BackendServer.Request request(String path) {
        for (BackendServer.Request request : host.backend.getRequests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path + " in " + host.backend.getRequests());
    }

    private static void clickRow(Activity activity, int position) {
        RecyclerView list = find(activity.getWindow().getDecorView());
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // only rows already bound can be clicked.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView find(View view) {
        // Only a shown RecyclerView qualifies, so lists on hidden pages are skipped. Children are
        // searched in order and the first match wins.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no shown list exists, which makes clickRow throw a
        // NullPointerException.
        return null;
    }

    /** I1: after the organization login the workbench lists the agency's permissions; "我的" shows the agency. */
    @Test
    public void i1_workbenchAndProfile() throws Exception {
        start("i1");
        // The login info is saved before the screen opens, and the same JSON is also passed in the
        // params extra.
        UserManager.getInstance().saveOrganizationLoginInfo(AGENCY);
        Activity main = host.open(new Intent(app, AgencyMainActivity.class).putExtra("params", AGENCY));
        // Settles after each open or click that loads data, before texts are read.
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("新生犬鼻纹登记"));
        assertTrue(texts.contains("鼻纹识别"));
        assertTrue(texts.contains("爱宠医院"));
        // The agency's type 2 reaches the module request as partnerType=2.
        assertTrue(request("/api/cku-user-service/partner/user/module").query.contains("partnerType=2"));

        // Row 1 opens recognition; row 2 is an entry that only shows a not-yet-available toast.
        clickRow(main, 1);
        assertEquals(DogNoseRecognizeActivity.class.getName(), host.nextStarted().getComponent().getClassName());
        clickRow(main, 2);
        assertEquals("此功能暂未开通", host.lastToast());

        // Tapping the view labelled 我的 switches to the profile, where the contact name and address
        // appear.
        host.clickText(main.getWindow().getDecorView(), "我的");
        texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("王医生"));
        assertTrue(texts.contains("北京市朝阳区"));
    }

    /** I2: a chip number finds the dog and its nose state; 1:N recognition opens the SDK's screen. */
    @Test
    public void i2_noseRecognition() throws Exception {
        start("i2");
        Activity screen = host.open(new Intent(app, DogNoseRecognizeActivity.class));
        // Searching with an empty chip field shows a prompt toast first.
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入芯片编号", host.lastToast());

        ((EditText) screen.findViewById(R.id.chip_input_layout)).setText("900000000000001");
        screen.findViewById(R.id.btn_search).performClick();
        host.settle();
        // The chip number is part of the path, not the query; request fails the test if that path
        // was never called.
        request("/oa-web/partner/open/dognoseresult/findDogInfo/900000000000001");
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Lucky"));
        assertTrue(texts.contains("芯片编号：900000000000001"));
        assertTrue(texts.contains("已采集"));

        screen.findViewById(R.id.distinguish_button).performClick();
        Intent sdk = host.nextStarted();
        assertEquals(DistinguishActivity.class.getName(), sdk.getComponent().getClassName());
    }

    /** I3: the newborn list; a found newborn's nose collection gets a nose id and opens the SDK collection. */
    @Test
    public void i3_newbornNose() throws Exception {
        start("i3");
        host.open(new Intent(app, NewBirthDogNoseListActivity.class));
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("出生纸编号：NB2024001"));
        assertTrue(texts.contains("Coco"));

        // The apply screen is opened on its own, as its own caller would open it.
        Activity apply = host.open(new Intent(app, NewBirthDogNoseApplyActivity.class));
        apply.findViewById(R.id.submitButton).performClick();
        assertEquals("请输入新生犬登记卡编号", host.lastToast());
        ((EditText) apply.findViewById(R.id.birthCerRegEdit)).setText("NB2024002");
        ((EditText) apply.findViewById(R.id.authCodeEdit)).setText("AUTH-1");
        apply.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(host.visibleTexts().contains("Momo"));

        apply.findViewById(R.id.noseStateIcon).performClick();
        host.settle();
        // The check-in must carry the card number typed above as bizId, and the detection request
        // must also have been made.
        assertTrue(request("/oa-web/api/v1/dog/nose/checkin").body.contains("\"bizId\":\"NB2024002\""));
        request("/oa-web/api/v1/userCenter/dogNoseDetection");
        Intent collect = host.nextStarted();
        assertNotNull(collect);
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        // The collection screen receives nose-new-1 under EXTRA_CODE.
        assertEquals("nose-new-1", collect.getStringExtra(CollectActivity.EXTRA_CODE));
    }

    /** I4: the companion-dog nose list; applying finds the dog by passport and chip and starts its nose collection. */
    @Test
    public void i4_partnerNoseList() throws Exception {
        start("i4");
        Activity list = host.open(new Intent(app, PartnerDogNoseListActivity.class));
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("护照编号：P20240001"));
        assertTrue(texts.contains("Milo"));

        list.findViewById(R.id.right_tv).performClick();
        // The intent the list started is opened as is, and its class is checked on the built
        // activity.
        Activity apply = host.open(host.nextStarted());
        assertEquals(PartnerDogNoseApplyActivity.class, apply.getClass());
        ((EditText) apply.findViewById(R.id.et_pet_card_no)).setText("P20240002");
        // With only the passport filled in, the query shows the chip prompt toast.
        apply.findViewById(R.id.query_btn).performClick();
        assertEquals("请输入芯片号", host.lastToast());
        ((EditText) apply.findViewById(R.id.et_chip_no)).setText("900000000000002");
        apply.findViewById(R.id.query_btn).performClick();
        host.settle();
        texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("护照编号：P20240002") && texts.contains("Nana") && texts.contains("柯基"));
        String query = request("/newpetpassportpro/cku/app/tcbPetOrder/dogNose/detail").query;
        // Both numbers must appear in the detail query, in either order.
        assertTrue(query, query.contains("P20240002") && query.contains("900000000000002"));

        apply.findViewById(R.id.iv_camera).performClick();
        host.settle();
        String body = request("/oa-web/api/v1/dog/nose/checkin").body;
        // The bizId pet-31 is never typed in the test, unlike I3's card number, and it is sent
        // with bizType 40.
        assertTrue(body, body.contains("\"bizId\":\"pet-31\"") && body.contains("\"bizType\":\"40\""));
        Intent collect = host.nextStarted();
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("nose-partner-1", collect.getStringExtra(CollectActivity.EXTRA_CODE));
    }

    /** I5: the video appraisals with a refusal's remarks; "申请鉴定" starts a new appraisal. */
    @Test
    public void i5_videoAppraisals() throws Exception {
        start("i5");
        Activity list = host.open(new Intent(app, VideoAppraisalListActivity.class));
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Bobby"));
        assertTrue(texts.contains("视频不清晰"));

        host.clickText(list.getWindow().getDecorView(), "申请鉴定");
        Intent apply = host.nextStarted();
        assertEquals(VideoAppraisalApplySecondActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen receives a serialized appraisal bean even when starting a new
        // appraisal.
        assertNotNull(apply.getSerializableExtra("videoAppraisalBean"));
    }

    /**
     * I5: a later page that fails offers a retry at the end of the list; the retry asks for that
     * page again and its rows are added.
     */
    @Test
    public void i5_videoAppraisalsRetryAFailedPage() throws Exception {
        // The file's path mirrors the list request path plus .json under the temporary root;
        // rewriting the file changes the next reply.
        File list = new File(data.getRoot(), "oa-web/partner/open/appraisal/list.json");
        list.getParentFile().mkdirs();
        StringBuilder page1 = new StringBuilder();
        // Ten rows make a full first page, so reaching the end of the list requests page 2.
        for (int i = 1; i <= 10; i++) {
            // Commas go only between items, giving ids va-1 to va-10 and names Dog1 to Dog10.
            page1.append(i == 1 ? "" : ",").append("{\"id\":\"va-").append(i).append("\",\"dogName\":\"Dog").append(i).append("\",\"reviewState\":\"1\"}");
        }
        Files.write(list.toPath(), ("{\"rc\":0,\"msg\":\"\",\"items\":[" + page1 + "]}").getBytes(StandardCharsets.UTF_8));
        UserManager.init(app);
        // The host is built over the temporary root instead of a resource job, so the file written
        // above is what gets served.
        host = new StartHost(data.getRoot());
        Activity screen = host.open(new Intent(app, VideoAppraisalListActivity.class));
        host.settle();

        // Page 2 fails when the user reaches the end of the list.
        Files.write(list.toPath(), "{\"rc\":-1,\"msg\":\"服务繁忙\",\"items\":null}".getBytes(StandardCharsets.UTF_8));
        RecyclerView recycler = find(screen.getWindow().getDecorView());
        // Scrolling to the last adapter position reaches the end of the list, which triggers
        // loading the next page.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        host.settle();
        // The failing reply's msg is shown as a toast, and the end of the list becomes a retry
        // entry.
        assertEquals("服务繁忙", host.lastToast());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("加载失败，点击重试"));

        // The retry asks for page 2 again, and its rows are added after page 1.
        Files.write(list.toPath(), "{\"rc\":0,\"msg\":\"\",\"items\":[{\"id\":\"va-11\",\"dogName\":\"Rex\",\"reviewState\":\"1\"}]}".getBytes(StandardCharsets.UTF_8));
        // The file is rewritten before tapping retry, so the repeated page 2 request gets the
        // one-row success.
        assertTrue(host.clickText(screen.getWindow().getDecorView(), "加载失败，点击重试"));
        host.settle();
        List<String> pages = new ArrayList<>();
        for (BackendServer.Request request : host.backend.getRequests()) {
            if (request.path.equals("/oa-web/partner/open/appraisal/list")) {
                // Reduces each query to its pageNo part, for example pageNo=2. A query without
                // pageNo is kept whole, because replaceAll leaves it unchanged.
                pages.add(request.query.replaceAll(".*(pageNo=\\d+).*", "$1"));
            }
        }
        // Expects exactly three list requests in order: page 1, the failed page 2, and its retry.
        // A skipped or doubled call changes this string.
        assertEquals("[pageNo=1, pageNo=2, pageNo=2]", pages.toString());
        List<?> rows = ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData();
        // 10 rows from page 1 plus 1 row from the retried page make 11; the failed attempt added
        // none.
        assertEquals(11, rows.size());
        // Index 10 holds the 11th row, so the retried page was appended after page 1 rather than
        // replacing it.
        assertEquals("Rex", ((VideoAppraisalListBean) rows.get(10)).getDogName());
    }

    /** I6: the agency's orders; an unpaid one goes to payment with its id and price. */
    @Test
    public void i6_agencyOrders() throws Exception {
        start("i6");
        Activity orders = host.open(new Intent(app, AgencyMyOrderActivity.class));
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("订单号：A2024001"));
        assertTrue(texts.contains("视频鉴定服务 ×1"));

        host.clickText(orders.getWindow().getDecorView(), "去付款");
        Intent pay = host.nextStarted();
        assertEquals(AgencyPayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("order-1", pay.getStringExtra("orderId"));
        // The price is a double extra compared within 0.001. The default of 0 would show that the
        // extra was missing.
        assertEquals(200.0, pay.getDoubleExtra("orderPrice", 0), 0.001);
    }

    /** I7: the cooperating agencies; a tap on an agency's number dials it. */
    @Test
    public void i7_agencySearch() throws Exception {
        start("i7");
        Activity search = host.open(new Intent(app, AgencySearchActivity.class));
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("爱宠医院"));
        assertTrue(texts.contains("北京市朝阳区"));
        request("/oa-web/api/v1/open/org/orgList");
        // The tap must succeed, since clickText's boolean result is asserted.
        assertTrue(host.clickText(search.getWindow().getDecorView(), "010-80000000"));
        Intent dial = host.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call, and
        // the intent's data is the tel: URI of the tapped number.
        assertEquals("tel:010-80000000", dial.getDataString());
    }
}
