/*
 * Drives the agency's video-appraisal flow through Robolectric activities against a local backend
 * started from named data sets. The apply test first restarts the backend on a data set whose
 * video upload fails, then on one where the four photo uploads and the video PUT succeed, and
 * checks that the appraisal post names the video by its store path. The order test logs in as an
 * agency only and walks confirm, order, coupon, order creation and balance payment, building each
 * activity by hand from the Intent the previous one started. setUp starts one backend, a test may
 * stop and replace it, and tearDown stops whichever one the field holds at the end.
 */
package com.za.app.cab.business.cooperativeagency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.TestBackend;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.cooperativeagency.activity.AgencyMainActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencyOrderInformationActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencyPayInformationActivity;
import com.za.app.cab.business.cooperativeagency.activity.AgencySelectCouponActivity;
import com.za.app.cab.business.cooperativeagency.activity.VideoAppraisalApplySecondActivity;
import com.za.app.cab.business.cooperativeagency.activity.VideoAppraisalConfirmActivity;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalBean;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalResponBean;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * I5: the apply page uploads the dog's photos and records the video into the object store; after
 * the appraisal is sent, the confirm page shows the server's answer, the agency order lists the
 * cart with the member's address, a coupon lowers the total, the order is made and paid from the
 * balance, and the success dialog goes back to the agency's workbench.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class VideoAppraisalOrderTest {
    /**
     * Holds the PNG that the album pick returns; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reassigned whenever a test switches data set, so tearDown and the request helpers always
     * work on the latest server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts on the order data set; the apply test replaces it at once with its
        // own.
        backend = PayBackend.start("nose/i5order");
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
    }

    private static String shown(Activity activity) {
        // Joins the window's texts into one string, so assertions check substrings and print the
        // whole screen as the failure message.
        return TestBackend.texts(activity.getWindow().getDecorView());
    }

    /** Clicks the shown view with the text in the latest dialog. */
    private static void clickInDialog(String text) {
        // Only the most recently shown dialog is searched, so an older dialog still open is never
        // matched.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, found);
        found.performClick();
        // Runs the work the click posted on the main thread before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView, buttons included, whose text equals the
     * given one exactly: "录制" matches a view showing "录制" but not one showing "录制视频". It returns
     * null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The apply page: each of the four photos is picked from the album, cropped and uploaded; the
     * recorded video goes to the object store, and once it is there "下一步" sends the appraisal
     * and goes on to the confirm page. A store that refuses the video leaves the page asking for it.
     */
    @Test
    public void uploadsThePhotosAndTheVideoThenGoesOnToConfirm() throws Exception {
        // The denied data set makes the store refuse the first video upload.
        TestBackend.stop(backend);
        backend = PayBackend.start("nose/i5denied");
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the page from stopping to ask for camera, audio or storage
        // access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The page and the record helper write into these directories, so they must exist first.
        new File(AppConfig.IMAGE_DIR).mkdirs();
        new File(AppConfig.VIDEO_DIR).mkdirs();
        File picture = folder.newFile("dog.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 400×300 image, encoded as PNG, is what the album and crop answers hand back for
            // each photo slot.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As VideoAppraisalListActivity's "申请鉴定" opens it.
        Intent intent = new Intent(app, VideoAppraisalApplySecondActivity.class)
                .putExtra("videoAppraisalBean", new VideoAppraisalBean());
        Activity apply = Robolectric.buildActivity(VideoAppraisalApplySecondActivity.class, intent).setup().get();
        assertTrue(shown(apply), shown(apply).contains("视频鉴定管理"));
        // With nothing uploaded, the photos are checked first, so the toast asks for photos rather
        // than the video.
        apply.findViewById(R.id.tv_next).performClick();
        assertEquals("请上传犬只照片", ShadowToast.getTextOfLatestToast());

        // The store answers the upload with an error (the data's upload dir is "denied").
        TestBackend.storageAtAppFolder();
        record(apply);
        TestBackend.waitUntil(() -> "视频上传失败!!".equals(ShadowToast.getTextOfLatestToast()));

        TestBackend.stop(backend);
        // From here on the upload data set answers the photo and video requests successfully.
        backend = PayBackend.start("nose/i5apply");
        int[] slots = {R.id.iv_front, R.id.iv_left, R.id.iv_right, R.id.iv_back};
        for (int i = 0; i < slots.length; i++) {
            apply.findViewById(slots[i]).performClick();
            clickInDialog(app.getString(R.string.photo_album));
            TestBackend.answerAlbumAndCrop(apply, picture);
            // The lambda needs an effectively final copy of i + 1. Waiting for that exact count (3
            // for the third slot) makes each photo upload finish before the next slot is clicked.
            int sent = i + 1;
            TestBackend.waitUntil(() -> count("/oa-web/api/v1/file/img") == sent);
        }
        TestBackend.settle();
        apply.findViewById(R.id.tv_next).performClick();
        // Photos are now present, so the missing video is what blocks "下一步".
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        record(apply);
        // The store directory is requested with the appraisal business code before the PUT is
        // made.
        assertTrue(TestBackend.request(backend, "/api/sys-user-service/upload/dir").query.contains("businessCode=partnerAppraisal"));
        TestBackend.waitUntil(() -> put() != null);
        // The PUT body must be the same four bytes that record wrote into the video file, compared
        // as text.
        assertEquals(new String(new byte[]{0, 0, 0, 24}, StandardCharsets.UTF_8), put().body);
        TestBackend.settle();
        // Drops the intents started so far, so the check below sees only what "下一步" starts.
        shadowOf(apply).clearNextStartedActivities();
        apply.findViewById(R.id.tv_next).performClick();
        // The appraisal names the video by the name it has in the store.
        String post = TestBackend.request(backend, "/oa-web/partner/open/appraisal/post").body;
        // The store path minus its "/appraisal/partner/" prefix must appear quoted in the post
        // body; a PUT to /appraisal/partner/v.mp4 would require "v.mp4".
        assertTrue(post, post.contains("\"" + put().path.substring("/appraisal/partner/".length()) + "\""));
        TestBackend.waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peek only looked at.
        assertEquals(VideoAppraisalConfirmActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    /** "录制" asks the camera for a clip of at most 30 s; the camera writes it to the page's file. */
    private static void record(Activity apply) throws Exception {
        apply.findViewById(R.id.iv_video_add).performClick();
        clickInDialog("录制");
        // A one-element array lets the lambda keep the capture request it finds across polls.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        TestBackend.waitUntil(() -> {
            // The photos' album and crop requests come first.
            while (!isCapture(started[0]) && shadowOf(apply).peekNextStartedActivityForResult() != null) {
                started[0] = shadowOf(apply).getNextStartedActivityForResult();
            }
            return isCapture(started[0]);
        });
        // The capture must be requested with code 10 and a limit of 30 seconds.
        assertEquals(10, started[0].requestCode);
        assertEquals(30, started[0].intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // The file is written before the result is delivered, because the result carries no data
        // and the page reads the clip from this path.
        Files.write(new File(AppConfig.VIDEO_DIR, "video.mp4").toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(apply).receiveResult(started[0].intent, Activity.RESULT_OK, null);
    }

    /** The video's upload to the object store, or null. */
    private BackendServer.Request put() {
        // The first recorded request under the store prefix; null lets waitUntil keep polling
        // until the PUT arrives.
        return backend.getRequests().stream().filter(r -> r.path.startsWith("/appraisal/partner/")).findFirst().orElse(null);
    }

    private static boolean isCapture(ShadowActivity.IntentForResult started) {
        // Null-safe, since the record loop starts before any capture intent is found.
        return started != null && MediaStore.ACTION_VIDEO_CAPTURE.equals(started.intent.getAction());
    }

    /**
     * Counts exact path matches only, so the query strings of requests don't affect the count.
     */
    private int count(String path) {
        int count = 0;
        for (BackendServer.Request r : backend.getRequests()) {
            if (r.path.equals(path)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void confirmsOrdersWithCouponAndPaysFromBalance() throws Exception {
        // The agency mode: only the agency is logged in.
        UserManager.getInstance().logout();
        // Logging out first leaves only this organization login, with token "agency-token", which
        // the later queries and bodies must carry.
        UserManager.getInstance().saveOrganizationLoginInfo("{\"token\":\"agency-token\",\"type\":\"2\"}");
        // What submitVideoAppraisalInfo answers, as VideoAppraisalApplySecondActivity hands it on.
        VideoAppraisalResponBean answer = new VideoAppraisalResponBean();
        answer.setMemberName("李四");
        answer.setMemberCode("M-0009");
        answer.setCardType(10);
        answer.setDogBreedCn("贵宾犬");
        answer.setDogColorCn("白色");
        answer.setDogGender("1");
        answer.setDogName("Bobby");
        answer.setDogBirth("2023-05-01");
        // This cart id flows through the whole order: it appears in the getCartByIds query, the
        // coupon request and the order body.
        answer.setCartId("cart-5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAppraisalConfirmActivity.class)
                .putExtra("videoAppraisalResponBean", answer);
        Activity confirm = Robolectric.buildActivity(VideoAppraisalConfirmActivity.class, intent).setup().get();
        String texts = shown(confirm);
        assertTrue(texts, texts.contains("李四") && texts.contains("银卡会员") && texts.contains("公") && texts.contains("鼻纹已登记"));

        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent orderIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AgencyOrderInformationActivity.class.getName(), orderIntent.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(AgencyOrderInformationActivity.class, orderIntent).setup().get();
        // Both the price and the address must be shown before the screen's texts are read.
        TestBackend.waitUntil(() -> shown(order).contains("200.00元") && shown(order).contains("建国路8号"));
        texts = shown(order);
        assertTrue(texts, texts.contains("视频鉴定服务") && texts.contains("北京市北京市朝阳区建国路8号") && texts.contains("13800000000"));
        String query = TestBackend.request(backend, "/oa-web/partner/open/finance/cart/getCartByIds").query;
        // The cart lookup carries the agency token saved at login, which shows the agency mode is
        // in use.
        assertTrue(query, query.contains("cart-5") && query.contains("token=agency-token"));

        order.findViewById(R.id.rl_order_coupon_container).performClick();
        Intent couponIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(AgencySelectCouponActivity.class.getName(), couponIntent.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(AgencySelectCouponActivity.class, couponIntent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        TestBackend.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(TestBackend.texts(list).contains("鉴定抵扣券"));
        assertTrue(TestBackend.request(backend, "/oa-web/partner/open/finance/coupons").body.contains("cart-5"));
        list.getChildAt(0).performClick();
        assertEquals(103, shadowOf(coupons).getResultCode());
        // Robolectric does not link separately built activities, so the coupon page's result code
        // 103 and its data are delivered to the order page by hand.
        shadowOf(order).receiveResult(couponIntent, 103, shadowOf(coupons).getResultIntent());
        TestBackend.waitUntil(() -> shown(order).contains("150元"));
        // The coupon takes 50.00 off the 200.00 cart, which leaves the 150 total.
        assertTrue(shown(order).contains("¥50.00"));

        order.findViewById(R.id.tv_order_info_submit_btn).performClick();
        TestBackend.waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        String body = TestBackend.request(backend, "/oa-web/partner/open/finance/order").body;
        // The order body must carry the chosen coupon, the member code from the confirm page, the
        // cart and the agency token.
        assertTrue(body, body.contains("\"couponId\":\"c-7\"") && body.contains("M-0009") && body.contains("cart-5")
                && body.contains("\"token\":\"agency-token\""));
        Intent payIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(AgencyPayInformationActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("AO-1", payIntent.getStringExtra("orderId"));
        // The pay page receives the order id the server made and the discounted price of 150.0.
        assertEquals(150.0, payIntent.getDoubleExtra("orderPrice", 0), 0.001);

        Activity pay = Robolectric.buildActivity(AgencyPayInformationActivity.class, payIntent).setup().get();
        assertTrue(shown(pay), shown(pay).contains("150.00"));
        pay.findViewById(R.id.tv_pay_submit_btn).performClick();
        // Balance payment is requested for the order id passed in the pay intent.
        assertTrue(TestBackend.request(backend, "/oa-web/api/v1/open/balpay/cab/pay").query.contains("orderId=AO-1"));
        // Other dialogs may show first, so the wait holds until the latest dialog is a
        // CommonDialog and is showing.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(TestBackend.texts(success.getWindow().getDecorView()).contains("您的订单已支付成功!"));
        success.findViewById(R.id.confirm_button).performClick();
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(AgencyMainActivity.class.getName(), back.getComponent().getClassName());
        // The type extra tells the workbench that the flow came from a video appraisal.
        assertEquals("VideoAppraisal", back.getStringExtra("type"));
    }
}
