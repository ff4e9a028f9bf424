package com.za.app.cab.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.app.cab.utils.PrefsUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * E7: WeChat's share or login answer reaches WXEntryActivity, which hands it to the ShareCallback.
 * WeChat's pay answer reaches WXPayEntryActivity. A reported success is checked with the
 * server, which here keeps the order unpaid, so after three checks, each but the first waiting for
 * a lagging notice, the screen closes and reports an error; a cancelled payment is reported as an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class WXPayEntryActivityTest {
    private BackendServer backend;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e7");
        UserManager.getInstance().setOrderNo("ORD-7");
        UserManager.getInstance().setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(BaseResp resp) {
                results.add("success");
            }

            @Override
            public void onError(int errorCode) {
                results.add("error " + errorCode);
            }
        });
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    /** The intent the WeChat app sends back with a pay response. */
    private static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return answer(WXPayEntryActivity.class, resp, ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    /** The intent the WeChat app sends back to screen with resp. */
    private static Intent answer(Class<?> screen, BaseResp resp, int commandType) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", commandType);
    }

    @Test
    public void shareAnswerReachesTheCallback() throws Exception {
        // The privacy notice was agreed to, so the app sets up its WeChat API as SplashActivity has it do.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "showPrivacy", false);
        SystemApplication.getInstance().initServices(SystemApplication.getInstance());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                answer(WXEntryActivity.class, resp, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)).setup().get();
        assertEquals("[success]", results.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unconfirmedPaymentIsNotReportedPaid() throws Exception {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(0)).setup().get();
        // The server's notice may lag behind the client: after an unpaid answer the next check waits.
        Personal1Backend.request(backend, "/oa-web/api/v1/finance/order/cab");
        Personal1Backend.settle();
        assertEquals(1, checks());
        assertEquals("[]", results.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Personal1Backend.waitUntil(() -> checks() == 2);
        Personal1Backend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Personal1Backend.waitUntil(activity::isFinishing);
        assertEquals(3, checks());
        String query = Personal1Backend.request(backend, "/oa-web/api/v1/finance/order/cab").query;
        assertTrue(query, query.contains("ORD-7"));
        assertEquals("[error -1]", results.toString());
    }

    private long checks() {
        return backend.getRequests().stream().filter(r -> r.path.equals("/oa-web/api/v1/finance/order/cab")).count();
    }

    @Test
    public void cancelledPaymentIsAnError() throws Exception {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-2)).setup().get();
        assertEquals("取消支付，请重新支付", ShadowToast.getTextOfLatestToast());
        assertEquals("[error -2]", results.toString());
        assertTrue(activity.isFinishing());
    }
}
