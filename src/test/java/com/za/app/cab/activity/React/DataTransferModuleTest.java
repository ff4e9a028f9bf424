/*
 * Exercises the native module that React Native screens call, using the sample, pickers and nose
 * server folders. Each test starts a StartHost on one folder, opens an RN screen the way Navigator
 * does, takes the module from it and calls its methods directly. Promise answers are appended to
 * resolved and rejected in the order they arrive, so tests index them by call order across the
 * whole test. Pickers are driven through the latest popup window, and server calls are read back
 * from the backend's recorded requests.
 */
package com.za.app.cab.activity.React;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.app.cab.utils.Navigator;
import com.app.cab.utils.ReactHostActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.valberex.dognosesdk.activity.CollectActivity;
import com.valberex.dognosesdk.listener.Collector;
import com.za.app.cab.StartHost;
import com.za.app.cab.TestBackend;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.activity.personal.PersonalScanCodeActivity;
import com.za.app.cab.business.export.activity.NativeModuleVideoUploadActivity;
import com.za.app.cab.business.professionalbreeder.activity.AllStudDogActivity;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * R1: the React Native screens reach the app through DataTransferModule, which their host
 * registers (DataTransferPackage); it is called here as the screen's JavaScript calls it, with the
 * maps and promises React Native hands over.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTransferModuleTest {
    private StartHost host;
    /**
     * Every promise handed out in a test feeds these lists. Index 2 of resolved is therefore the
     * third successful answer of the test, whichever call gave it.
     */
    private final List<ReadableMap> resolved = new ArrayList<>();
    private final List<ReadableMap> rejected = new ArrayList<>();

    /**
     * Tests choose their data folder, so this is called by hand instead of running as a Before.
     * Every test must call it first, because teardown stops the host it creates.
     */
    private void start(String data) throws Exception {
        host = new StartHost(new File("src/test/resources/" + data));
        host.consentGiven();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** A React Native screen as Navigator opens it from a screen, and its module. */
    private DataTransferModule rnModule(String screen) throws Exception {
        // A plain Activity built here is the caller. The intent Navigator starts is taken from the
        // started intents and opened as the RN host, and the module that host registered is
        // returned.
        Navigator.startReactActivity(Robolectric.buildActivity(Activity.class).setup().get(), screen);
        return ((ReactHostActivity) host.open(host.nextStarted())).getNativeModule(DataTransferModule.class);
    }

    private Promise promise() {
        // Both callbacks keep only the first argument, cast to a map, so each test checks the
        // module's answer through those maps.
        return new PromiseImpl(args -> resolved.add((ReadableMap) args[0]), args -> rejected.add((ReadableMap) args[0]));
    }

    private static ReadableMap params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments come in key-value pairs: params("a", 1.0) gives {a: 1.0}. An empty call gives
        // an empty map, and an odd count throws when the missing value is read.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return Arguments.makeNativeMap(map);
    }

    private PopupWindow picker() throws Exception {
        // Settling first lets a popup posted to the main looper appear. The application shadow
        // then returns the most recently shown one.
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void pick(String entry) throws Exception {
        // Picking takes two taps, each found by its text in the latest popup: first the entry,
        // then the confirm button.
        assertTrue(host.clickText(picker().getContentView(), entry));
        assertTrue(host.clickText(picker().getContentView(), "确定"));
    }

    private BackendServer.Request request(String path) throws Exception {
        // This returns the last matching request rather than the first, and only after settling,
        // so a call just made has reached the backend.
        host.settle();
        return host.lastRequest(path);
    }

    @Test
    public void loginScreenHandsTheUserBack() throws Exception {
        start("start/sample");
        // The dog profile's certificate tab asks for a login first (the RN screen "Login").
        Activity profile = host.open("com.za.app.cab.activity.homepage.HomePageDogInfoActivity", "dogId=1001");
        assertTrue(host.clickText(profile.getWindow().getDecorView(), "电子证书"));
        // The login is started for a result, so the result code it sets is what the profile screen
        // would get back.
        Intent login = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("Login", ((RN) login.getSerializableExtra("rn")).getComponentName());
        ReactHostActivity loginScreen = (ReactHostActivity) host.open(login);
        DataTransferModule module = loginScreen.getNativeModule(DataTransferModule.class);

        // The JSON is the user record JavaScript passes. Closing as Login sets result code 16,
        // finishes the screen and stores the user, which is why the login state and token are
        // checked next.
        module.closeActivityFromJS("{\"id\":\"u1001\",\"name\":\"王明\",\"token\":\"sample-token\",\"clubType\":\"cku\"}", "Login");
        assertEquals(16, shadowOf(loginScreen).getResultCode());
        assertTrue(loginScreen.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("sample-token", UserManager.getInstance().getUser().getToken());

        // A renewed token from JavaScript replaces the stored one; removeUser logs out.
        module.SynchronizeToken("{\"token\":\"renewed-token\"}");
        assertEquals("renewed-token", UserManager.getInstance().getUser().getToken());
        module.removeUser();
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void opensANativeScreenByClassName() throws Exception {
        start("start/sample");
        // The arguments are the class to open, the value passed on as the params extra, and the
        // from extra; the fourth is not read back here. Opening the screen also finishes the RN
        // screen.
        rnModule("ExportCertificate").startActivityFromJS("com.za.app.cab.activity.VideoWebViewActivity", "sample-token", "rn", "CloseRN");
        Intent next = host.nextStarted();
        assertEquals("com.za.app.cab.activity.VideoWebViewActivity", next.getComponent().getClassName());
        assertEquals("rn", next.getStringExtra("from"));
        assertEquals("sample-token", next.getStringExtra("params"));
        assertTrue(host.activity().isFinishing());

        // A6: the video page it opened shows its web view; back closes it.
        Activity video = host.open(next);
        android.webkit.WebView web = video.findViewById(com.za.app.cab.R.id.web_view);
        video.onBackPressed();
        // Back destroys the web view, which is checked through its shadow, and finishes the page.
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertTrue(video.isFinishing());
    }

    @Test
    public void screenDataCarriesTheSessionAndServer() throws Exception {
        start("start/sample");
        // A logged-in session is needed so the event carries a token and a club.
        host.login("{\"id\":\"u1001\",\"token\":\"sample-token\",\"clubType\":\"cku\"}");
        List<ReadableMap> events = new ArrayList<>();
        rnModule("CostCenter").dataToJS(args -> events.add((ReadableMap) args[0]));
        // dataToJS answers through the callback it is given. The first event carries the component
        // name, the session, the server and the CodePush key.
        ReadableMap event = events.get(0);
        assertEquals("CostCenter", event.getString("componentName"));
        assertEquals("sample-token", event.getString("token"));
        assertEquals("cku", event.getString("club"));
        assertEquals(host.backend.getBaseUrl().replaceAll("/$", ""), event.getString("baseUrl"));
        assertEquals(AppConfig.secondaryCodePushKey, event.getString("codePushKey"));
    }

    @Test
    public void promptDialogAnswersWithTheButtonTapped() throws Exception {
        start("start/sample");
        DataTransferModule module = rnModule("ChangeInfo");
        // No confirm label is passed, yet the dialog still shows 确定 as its confirm text.
        module.showPromptDialog(params("titleStr", "提示", "contentStr", "确定删除这条记录吗？", "cancelStr", "再想想"), promise());
        List<String> shown = host.visibleTexts();
        assertTrue(shown.toString(), shown.containsAll(List.of("提示", "确定删除这条记录吗？", "再想想", "确定")));
        assertTrue(host.clickDialogText("确定"));
        assertEquals("onConfirm", resolved.get(0).getString("listenerInfo"));

        // A title that is not text ends in the error answer.
        module.showPromptDialog(params("titleStr", 1.0), promise());
        // No rejection came before this one, so index 0 of rejected is this call's error.
        assertEquals("START_ACTIVITY_ERROR", rejected.get(0).getString("code"));
    }

    @Test
    public void pickersAnswerWithTheEntryChosen() throws Exception {
        start("rn/pickers");
        DataTransferModule module = rnModule("SpermDeclare");
        // A region, then the cooperating organizations there; the code comes with the name.
        module.getProvinceAddress(params(), promise());
        pick("上海市");
        assertEquals("上海市", resolved.get(0).getString("hospitalProvince"));
        module.getOrganization(params("hospitalProvince", "上海市", "dogBreed", "金毛寻回犬"), promise());
        // The organization lookup sends the breed in its query. Only the parameter name is
        // checked, not its encoded value.
        assertTrue(request("/oa-web/api/v1/org").query.contains("dogBreed="));
        pick("宠爱动物医院");
        // The index counts all resolved answers in the test: the province was 0 and the
        // organization is 1.
        assertEquals("org-2", resolved.get(1).getString("hospitalCode"));

        // A list the screen gives: the value of the label chosen.
        module.singlePickerView(params("title", "犬只性别", "list", "[{\"label\":\"公\",\"value\":\"1\"},{\"label\":\"母\",\"value\":\"2\"}]"), promise());
        // The title given in params is looked for in the popup's view tree.
        assertTrue(TestBackend.texts(picker().getContentView()).contains("犬只性别"));
        pick("母");
        assertEquals("2", resolved.get(2).getString("value"));

        // Province, city and area on the linked wheels.
        module.getProvinceCityArea(params(), promise());
        // The button is clicked by a raw numeric view id. No wheel is turned first, so the answer
        // reflects what the wheels show when they open.
        picker().getContentView().findViewById(2131296430).performClick();
        assertEquals("朝阳区", resolved.get(3).getString("area"));
        assertEquals("北京市", resolved.get(3).getString("province"));
    }

    @Test
    public void screensOpenedForAResultAnswerThePromise() throws Exception {
        start("start/sample");
        DataTransferModule module = rnModule("SpermDeclare");
        Activity rnScreen = host.activity();
        module.selectDogBreed(params(), promise());
        // Each screen is started for a result from the RN screen, and the test hands a result back
        // through the shadow as the finished screen would.
        ShadowActivity.IntentForResult breeds = shadowOf(rnScreen).getNextStartedActivityForResult();
        assertEquals(AllStudDogActivity.class.getName(), breeds.intent.getComponent().getClassName());
        // An OK result carrying dogCode and dogName resolves the promise with the name.
        shadowOf(rnScreen).receiveResult(breeds.intent, Activity.RESULT_OK, new Intent().putExtra("dogCode", "B12").putExtra("dogName", "拉布拉多"));
        assertEquals("拉布拉多", resolved.get(0).getString("dogName"));

        module.videoUpload(params("businessCode", "exportCertificate"), promise());
        ShadowActivity.IntentForResult upload = shadowOf(rnScreen).getNextStartedActivityForResult();
        assertEquals(NativeModuleVideoUploadActivity.class.getName(), upload.intent.getComponent().getClassName());
        assertEquals("exportCertificate", upload.intent.getStringExtra("businessCode"));
        // An OK result without data still rejects, with code 203.
        shadowOf(rnScreen).receiveResult(upload.intent, Activity.RESULT_OK, null);
        assertEquals("203", rejected.get(0).getString("code"));

        module.scanCode(params(), promise());
        ShadowActivity.IntentForResult scan = shadowOf(rnScreen).getNextStartedActivityForResult();
        assertEquals(PersonalScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A cancelled scan rejects with code 300. It is the second rejection, after the upload's.
        shadowOf(rnScreen).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("300", rejected.get(1).getString("code"));
    }

    @Test
    public void opensThePageAndTheDialer() throws Exception {
        start("start/sample");
        DataTransferModule module = rnModule("PersonalAbout");
        module.goPageWebView(params("url", "https://example.org/rules"), promise());
        Intent page = host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/rules", page.getStringExtra("url"));
        // Without a url no page is started, so nextStarted gives null.
        module.goPageWebView(params(), promise());
        assertNull(host.nextStarted());

        // No number is passed, yet a dial intent with a fixed tel: URI is started.
        module.callPhone(params(), promise());
        Intent dial = host.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void noseCollectionsAnswerWithTheNoseId() throws Exception {
        start("rn/nose");
        DataTransferModule module = rnModule("BindGene");
        // A collection with the server's checks: repeats allowed ("1"), liveness on ("0").
        module.collectNose(params(), promise());
        // The collection settings come from the server, so settling lets them arrive before the
        // collection screen is started.
        host.settle();
        Intent collect = host.nextStarted();
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        // Each default given to getBooleanExtra is the opposite of the expected value, so a
        // missing extra fails the check.
        assertFalse(collect.getBooleanExtra(CollectActivity.EXTRA_REPEAT, true));
        assertTrue(collect.getBooleanExtra(CollectActivity.EXTRA_LIVENESS, false));
        // Calling the SDK's current listener plays the part of the collection screen reporting
        // success.
        Collector.getCurrentListener().onCollectSuccess("nose-7");
        assertEquals("nose-7", resolved.get(0).getString("dogNoseId"));

        // A nose for a record: checked in under the server's nose id; a second tap right away
        // starts nothing. A repeat is reported and answers with the nose it repeats.
        module.addNoseId(params("bizId", "D1001", "bizType", "dog"), promise());
        // Of the two calls in a row, only one check-in request reaches the server. The nose id it
        // returns is passed to the collection screen as its code extra.
        module.addNoseId(params("bizId", "D1001", "bizType", "dog"), promise());
        assertTrue(request("/oa-web/api/v1/dog/nose/checkin").body.contains("\"bizId\":\"D1001\""));
        assertEquals(1, host.backend.getRequests().stream().filter(r -> r.path.equals("/oa-web/api/v1/dog/nose/checkin")).count());
        assertEquals("nose-new-1", host.nextStarted().getStringExtra(CollectActivity.EXTRA_CODE));
        // A repeat reported by the SDK notifies the server with status 2 and the repeated nose
        // prefixed by @. It then resolves with that older nose id as the second resolved answer.
        Collector.getCurrentListener().onCollectRepeat(true, "nose-old");
        String notify = request("/oa-web/api/v1/dog/nose/notify").body;
        assertTrue(notify, notify.contains("\"checkinStatus\":\"2\"") && notify.contains("\"checkinFailReason\":\"@nose-old\""));
        assertEquals("nose-old", resolved.get(1).getString("dogNoseId"));
    }
}
