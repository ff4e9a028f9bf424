/*
 * Exercises WebViewActivity through StartHost and its test backend. Each test opens the browser
 * screen with a url extra, and sometimes a mode. It then takes the JsBridge registered under "js"
 * on the screen's WebView and calls its methods as the page's script would. Results come from four
 * places: the WebView shadow's last loaded URL, the dialogs and toasts shown, the intents the
 * screen starts, and the requests the backend recorded. Most tests first mark consent as given,
 * and some log in from user.json so a member session exists.
 */
package com.za.app.cab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.UrlMapper;
import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.TestBackend;
import com.za.app.cab.media.VideoSelectActivity;
import com.za.app.cab.session.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/** A5: the in-app browser loads the page its caller names, and the page reaches the app through the "js" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private StartHost host;

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Every browser screen keeps its WebView under R.id.wv_web. All bridge lookups and load checks
     * go through this view's shadow.
     */
    private static WebView webViewOf(Activity screen) {
        return screen.findViewById(R.id.wv_web);
    }

    @Test
    public void privacyLinkLoadsThePolicyAndThePageClosesItself() throws Exception {
        // The privacy notice's policy link opens the policy page in the browser.
        host.openLauncher();
        assertTrue(host.clickDialogText("《隐私政策》"));
        // The click on the policy title only records an intent. host.open(page) then builds the
        // browser from it, so its WebView can be inspected.
        Intent page = host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Activity browser = host.open(page);
        // The page loaded is exactly AppConfig's policy URL, with nothing appended to it.
        assertEquals(AppConfig.PRIVACY_POLICY_URL, shadowOf(webViewOf(browser)).getLastLoadedUrl());

        // The page's close button calls js.H5Finish().
        ((WebViewActivity.JsBridge) shadowOf(webViewOf(browser)).getJavascriptInterface("js")).H5Finish();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void leavingTheStarKennelExamAsksThenClosesTheExam() throws Exception {
        // The session is set up before the screen is created: consent first, then the member read
        // from user.json.
        host.consentGiven();
        host.login(new String(Files.readAllBytes(new File("src/test/resources/start/user.json").toPath()), StandardCharsets.UTF_8));
        // As the breeding-business tab opens the star-kennel pages (mode 4).
        Intent intent = new Intent().setClassName("com.za.app.cab", WebViewActivity.class.getName())
                .putExtra("url", UrlMapper.getUrl("STARKENNEL_HOMEPAGE_URL_NEW") + "?club=cku")
                .putExtra("mode", 4);
        Activity browser = host.open(intent);
        WebView web = webViewOf(browser);

        // The page goes on to an exam, whose close button calls js.starKennelClose().
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // Calling the WebViewClient's shouldOverrideUrlLoading directly acts as the page
        // navigating to the exam. The examId E77 in this URL is the one later expected in the
        // closeExam request.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.baseUrl + "h5/star-kennel/exam/index?examId=E77");
        // Lets any main-thread work posted by that navigation run before back is pressed.
        host.idle();
        // Back does not leave an exam.
        browser.onBackPressed();
        assertFalse(browser.isFinishing());
        ((WebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("js")).starKennelClose();
        // Inside an exam, starkennelClose shows a confirmation rather than closing. The assertion
        // message prints every visible text, to help when it fails.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("考试尚未完成，确定要退出吗？"));
        assertTrue(host.visibleTexts().contains("取消"));

        assertTrue(host.clickDialogText("确定"));
        // Confirming sends the closeExam request. settle waits for it, so the recorded requests
        // can be checked and the screen is finishing.
        host.settle();
        assertTrue(host.backend.getRequests().toString(),
                host.backend.getRequests().toString().contains("/petpricing/v1/kennelStar/exam/closeExam?examId=E77"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void joiningTheActivityLogsInThenOrdersTheTickedGoods() throws Exception {
        host.consentGiven();
        // Passing a class name and a "key=value" string to host.open starts the browser with that
        // url extra.
        Activity browser = host.open("com.za.app.cab.activity.WebViewActivity", "url=https://m.petclub.example/activity/spring.html");
        WebViewActivity.JsBridge js = (WebViewActivity.JsBridge) shadowOf(webViewOf(browser)).getJavascriptInterface("js");

        // Logged out, the page's join button asks for a login first; the login's result opens the goods.
        js.joinActivity();
        // The login is started for a result, so it is read from the started-for-result intents,
        // not from nextStarted. Its serialized rn extra names the component Login.
        Intent login = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals("Login", ((com.za.app.cab.activity.React.RN) login.getSerializableExtra("rn")).getComponentName());
        // The member is logged in before the result is delivered. When the screen handles the
        // result, a session exists and it goes on to the goods screen.
        host.login(new String(Files.readAllBytes(new File("src/test/resources/start/user.json").toPath()), StandardCharsets.UTF_8));
        shadowOf(browser).receiveResult(login, 16, null);
        Intent goods = host.nextStarted();
        assertEquals("com.za.app.cab.activity.advertising.QuestionnaireGoodsActivity", goods.getComponent().getClassName());

        Activity screen = host.open(goods);
        // Waits for the goods list to load before the list is sized.
        host.settle();
        RecyclerView list = screen.findViewById(R.id.questionnaire_goods_list);
        // A RecyclerView creates no row views until measured and laid out. A fixed 1080 by 1920
        // area lets its rows exist, so their texts can be read and the first row clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("幼犬粮 2kg"));
        assertTrue(host.visibleTexts().contains("¥299.00"));
        // Nothing ticked: the message, and nothing is sent.
        int sent = host.backend.getRequests().size();
        // The request count is taken just before this, so the check below can prove an empty
        // selection sends nothing and only the message toast appears.
        assertTrue(host.clickText(screen.getWindow().getDecorView(), "提交"));
        host.settle();
        assertEquals("请选择商品", host.lastToast());
        assertEquals(sent, host.backend.getRequests().size());

        // Clicking the first row ticks that item. The order body then carries its id g1 with
        // number 1.
        list.getChildAt(0).performClick();
        assertTrue(host.clickText(screen.getWindow().getDecorView(), "提交"));
        host.settle();
        // The last recorded request is the order. Its path and JSON body are checked against the
        // ticked item.
        BackendServer.Request order = host.backend.getRequests().get(host.backend.getRequests().size() - 1);
        assertEquals("/oa-web/api/v1/earnest", order.path);
        assertTrue(order.body, order.body.contains("\"id\":\"g1\"") && order.body.contains("\"number\":1"));
        // The payment screen receives the order id as its orderId extra, and the goods screen
        // closes behind it.
        Intent pay = host.nextStarted();
        assertEquals("com.za.app.cab.business.NewPayInformationActivity", pay.getComponent().getClassName());
        assertEquals("Q20240001", pay.getStringExtra("orderId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageVideoUploadOffersASheetAndRecordsWithThePagesTimeLimit() throws Exception {
        host.consentGiven();
        // Camera and storage permissions are granted before the page asks, so the sheet's choices
        // lead straight to their intents in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity browser = host.open("com.za.app.cab.activity.WebViewActivity", "url=https://m.petclub.example/dog/video.html");
        WebViewActivity.JsBridge js = (WebViewActivity.JsBridge) shadowOf(webViewOf(browser)).getJavascriptInterface("js");

        // The page's upload button calls js.goVideoUpload(bucket, endpoint, folder, limitSec, quality);
        // the stand-in is the store, and refuses the folder "denied".
        js.goVideoUpload("dog-video", host.backend.getBaseUrl(), "denied", 30, "720p");
        // The page's first call names the folder "denied", which the backend refuses, so this
        // upload must end in the failure toast. idle lets the sheet appear.
        host.idle();
        // The sheet shows its title plus three choices. Here the "拍照" choice starts the camera's
        // video capture and "拍摄" opens the in-app video picker.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("选择视频"));
        assertTrue(host.visibleTexts().contains("拍摄"));
        assertTrue(host.visibleTexts().contains("拍照"));
        assertTrue(host.visibleTexts().contains("取消"));

        TestBackend.storageAtAppFolder();
        assertTrue(host.clickDialogText("拍照"));
        host.settle();
        ShadowActivity.IntentForResult record = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        // The page's limitSec argument of 30 reaches the capture intent as EXTRA_DURATION_LIMIT.
        // If the extra were absent, the default 0 would be read instead.
        assertEquals(30, record.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        assertFalse(host.visibleTexts().contains("选择视频"));
        // No camera runs, so the test writes the captured file itself under AppConfig.VIDEO_DIR
        // before delivering RESULT_OK. mkdirs covers a folder that does not exist yet.
        File video = new File(AppConfig.VIDEO_DIR, "video.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(browser).receiveResult(record.intent, Activity.RESULT_OK, null);
        // The upload ends asynchronously, so the test polls until the failure toast is the latest
        // one.
        TestBackend.waitUntil(() -> "视频上传失败!!".equals(host.lastToast()));

        // A video picked in the app's picker goes to the store, and the page gets its name.
        js.goVideoUpload("dog-video", host.backend.getBaseUrl(), "nose", 30, "720p");
        // A second call names the folder "nose", which the backend accepts. idle shows the sheet
        // again.
        host.idle();
        assertTrue(host.clickDialogText("拍摄"));
        host.settle();
        ShadowActivity.IntentForResult pick = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(VideoSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // The shadow reports a length of 12000 ms for the picked file, well under the 30 s limit
        // passed to goVideoUpload.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        shadowOf(browser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("videoPath", video.getPath()));
        // Once the file is stored, the screen calls the page's vodUrl with the object name in
        // single quotes. Splitting on the quote gives that name.
        TestBackend.waitUntil(() -> shadowOf(webViewOf(browser)).getLastLoadedUrl().startsWith("javascript:vodUrl('"));
        String name = shadowOf(webViewOf(browser)).getLastLoadedUrl().split("'")[1];
        // The stored object lives at /BUCKET/FOLDER/NAME, and its body must equal the file's
        // bytes. This shows the bucket and folder arguments form the upload path.
        assertEquals(new String(new byte[]{0, 0, 0, 24}, StandardCharsets.UTF_8), host.lastRequest("/dog-video/nose/" + name).body);
    }

    @Test
    public void pageShareOffersWeChatAndFetchesTheShareIcon() throws Exception {
        host.consentGiven();
        Activity browser = host.open("com.za.app.cab.activity.WebViewActivity", "url=https://m.petclub.example/activity/spring.html");
        WebViewActivity.JsBridge js = (WebViewActivity.JsBridge) shadowOf(webViewOf(browser)).getJavascriptInterface("js");

        // The page's share button calls js.toShare(title, iconUrl, desc, link).
        js.toShare("春季犬展", host.backend.getBaseUrl() + "img/share-icon.png", "报名开启", "https://m.petclub.example/activity/spring.html");
        // toShare takes title, icon URL, description and link. The icon URL points at the backend
        // so the icon's fetch can be seen, and idle lets the share sheet appear.
        host.idle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("微信好友"));
        assertTrue(host.visibleTexts().contains("朋友圈"));
        assertTrue(host.visibleTexts().contains("取消"));

        assertTrue(host.clickDialogText("微信好友"));
        // Choosing the friends option fetches the share icon from the given URL. The fetch shows
        // up as a recorded request for /img/share-icon.png.
        host.settle();
        assertTrue(host.backend.getRequests().toString(),
                host.backend.getRequests().stream().anyMatch(r -> r.path.equals("/img/share-icon.png")));
        // Cancel closes the sheet, and its options leave the screen.
        assertTrue(host.clickDialogText("取消"));
        assertFalse(host.visibleTexts().contains("微信好友"));
    }

    @Test
    public void longPressOnTheScheduleImageAsksThenSavesIt() throws Exception {
        host.consentGiven();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // As the show's introduction opens its schedule image (mode 7).
        String image = host.backend.getBaseUrl() + "img/schedule.png";
        // Mode 7 with the image's own URL opens the schedule image directly in the browser.
        Intent intent = new Intent().setClassName("com.za.app.cab", WebViewActivity.class.getName())
                .putExtra("mode", 7).putExtra("url", image);
        Activity browser = host.open(intent);
        WebView web = webViewOf(browser);

        // The hit-test result tells the long-press listener that an image at this URL was pressed.
        // Without it, the listener would not see an image.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // WebView's own performLongClick goes to the browser engine, absent here: the listener is called as the view calls it.
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("保存图片？"));
        assertTrue(host.visibleTexts().contains("取消"));

        assertTrue(host.clickDialogText("确定"));
        // Confirming downloads the image from its URL, which the backend records. The success
        // toast follows, and the question leaves the screen.
        host.settle();
        assertEquals("保存成功", host.lastToast());
        assertTrue(host.backend.getRequests().toString(),
                host.backend.getRequests().stream().anyMatch(r -> r.path.equals("/img/schedule.png")));
        assertFalse(host.visibleTexts().contains("保存图片？"));
    }

    @Test
    public void pageDataIsKeptApartFromTheAppsSettings() throws Exception {
        host.consentGiven();
        // The show's sign-up stored the chosen dog's pedigree code under "cku".
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "cku", "CKU-001");
        Activity browser = host.open("com.za.app.cab.activity.WebViewActivity", "url=https://m.petclub.example/activity/spring.html");
        WebViewActivity.JsBridge js = (WebViewActivity.JsBridge) shadowOf(webViewOf(browser)).getJavascriptInterface("js");

        // A page keeps its own "cku" and gets it back; the app's is untouched.
        js.putH5Data("cku", "page value");
        // getH5Data answers asynchronously by loading javascript:getH5Data with the value in
        // double quotes. idle lets that load happen before it is read.
        js.getH5Data("cku", "");
        host.idle();
        assertEquals("javascript:getH5Data(\"page value\")", shadowOf(webViewOf(browser)).getLastLoadedUrl());
        // The app's own "cku" setting keeps the value stored before the page ran. This shows
        // putH5Data writes to a store apart from PrefsUtils.
        assertEquals("CKU-001", PrefsUtils.getString(RuntimeEnvironment.getApplication(), "cku", ""));
    }
}
