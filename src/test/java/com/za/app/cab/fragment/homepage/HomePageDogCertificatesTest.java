/*
 * Saves a member with token "token-9" and club "cku" through UserManager and grants storage
 * permissions. It then opens the dog info screen for dogId 1001 through StartHost. Each test taps
 * one certificate tab, finds the WebView that is now shown, and checks the URL it loaded. It then
 * fakes a long press on an image hit result, confirms the dialog, and waits for the success toast.
 * The gene test also saves an inline PNG, checks the file and the media-scan broadcast, and checks
 * that back goes to web history.
 */
package com.za.app.cab.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.za.app.cab.StartHost;
import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * A8: the certificate tabs of the dog profile for a member: the gene certificate page and the
 * electronic certificate page, each with a long-pressed image saved to the gallery; back steps
 * through the gene page's history first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageDogCertificatesTest {
    private StartHost host;

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
        host.consentGiven();
        UserModel user = new UserModel();
        user.setToken("token-9");
        user.setClubType("cku");
        user.setVipNum("M-009");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        // Granted up front, since both tests write the pressed picture to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        host.open("com.za.app.cab.activity.homepage.HomePageDogInfoActivity", "dogId=1001");
        // Lets the screen's pending startup work finish before any tab is tapped.
        host.settle();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The shown web page of the profile after a tap on the tab TITLE. */
    private WebView openTab(String title) {
        // clickText reports whether a view with that text was found and clicked, so a missing tab
        // title fails here.
        assertTrue(host.clickText(host.activity().getWindow().getDecorView(), title));
        return shown(host.activity().getWindow().getDecorView());
    }

    /**
     * Searches depth first and returns the first shown WebView. isShown() is false for a view
     * under a hidden ancestor, so the pages of tabs not selected are skipped, and null means no
     * shown WebView exists.
     */
    private static WebView shown(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = shown(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void geneCertificateSavesAPressedPicture() throws Exception {
        WebView page = openTab("基因证书");
        // The gene URL carries type=gene and the member's club as well as the token; the
        // electronic tab's URL carries only dogId and token.
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().endsWith("h5/certificate/electronic?dogId=1001&type=gene&token=token-9&club=cku"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 20x20 PNG, sent as a base64 data URL, so the saved image comes from inline data;
        // the electronic test uses an http URL instead.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        // A long press (WebView hands its own performLongClick to the web engine, absent here).
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        // The confirm dialog must appear first; nothing is saved until "确定" is clicked.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("是否需要保存图片？"));
        assertTrue(host.clickDialogText("确定"));
        // Saving completes asynchronously, so the test waits for the toast instead of checking the
        // folder at once.
        TestBackend.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String[] saved = new File(AppConfig.IMAGE_SAVE_PATH).list();
        // Exactly one file is expected, which holds only if IMAGE_SAVE_PATH starts out empty for
        // this test.
        assertEquals(1, saved.length);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The first broadcast sent must be the media-scanner request for the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

        // Back goes one page back in the certificate first, and keeps the profile open.
        shadowOf(page).setCanGoBack(true);
        host.activity().onBackPressed();
        // With canGoBack true, back is expected to call goBack once on the page and leave the
        // activity open.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(host.activity().isFinishing());
    }

    @Test
    public void electronicCertificateDownloadsAPressedPicture() throws Exception {
        WebView page = openTab("电子证书");
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().endsWith("h5/certificate/electronic?dogId=1001&token=token-9"));

        // The picture is served by the test backend, so its download shows up in the backend's
        // request log.
        String picture = host.backend.getBaseUrl() + "img/certificate.png";
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture));
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        assertTrue(host.clickDialogText("确定"));
        TestBackend.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Requests are recorded on the server's own thread, so the log is polled rather than read
        // once.
        TestBackend.waitUntil(() -> host.backend.getRequests().toString().contains("/img/certificate.png"));
    }
}
