/*
 * Runs the QR scan flow end to end through StartHost. The test gives consent, logs in with the
 * sample user, switches the main screen to the personal centre and taps the scan icon. It then
 * agrees in the dialog, delivers a code to the scanner activity and hands the scanner's result
 * back to the main screen. It ends by checking that the web page opened loads the URL built from
 * the scanned member code and the logged-in user's token.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * B10: a member's QR code scanned from the personal centre opens the judge's information page
 * for the member code it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewForQRCodeActivityTest {
    /**
     * Owns the backend and the activities for one test; it is built fresh in start and stopped in
     * stop.
     */
    private StartHost host;

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
        host.consentGiven();
        host.login(new String(Files.readAllBytes(new File("src/test/resources/start/user.json").toPath()), StandardCharsets.UTF_8));
        // Grants the camera permission ahead of time, so the scanner can start without a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void scannedCodeOpensTheJudgeInformation() throws Exception {
        Activity main = host.open("com.za.app.cab.activity.MainActivity", "");
        host.settle();
        // Discards whatever the main screen started on opening, so the later nextStarted returns
        // what the scan click started.
        host.nextStarted();
        // The goPersonal extra, delivered through newIntent, switches the main screen to the
        // personal centre.
        host.newIntent(new Intent().putExtra("type", "goPersonal"));
        host.settle();
        // The scan icon sits on one side or the other, so whichever one is shown is clicked.
        View scan = main.findViewById(R.id.iv_qr_scan_right).isShown() ? main.findViewById(R.id.iv_qr_scan_right) : main.findViewById(R.id.iv_qr_scan_left);
        scan.performClick();
        // clickDialogText returns whether it found and clicked a dialog button with that text.
        assertTrue(host.clickDialogText("同意"));
        host.idle();
        Intent scanner = host.nextStarted();
        assertEquals(PersonalSweepQRCodeActivity.class.getName(), scanner.getComponent().getClassName());

        PersonalSweepQRCodeActivity reader = Robolectric.buildActivity(PersonalSweepQRCodeActivity.class, scanner).setup().get();
        ((QRCodeReaderView) reader.findViewById(R.id.qrdecoderview)).deliverQRCode("12345678901CKU0001234567", null);
        // Robolectric does not send the result back on its own, so the scanner's result code and
        // intent are handed to the main screen by hand.
        shadowOf(main).receiveResult(scanner, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        Intent page = host.nextStarted();
        assertEquals(WebViewForQRCodeActivity.class.getName(), page.getComponent().getClassName());

        Activity judge = host.open(page);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("裁判信息"));
        // The token is read at assert time, so it is the one the login in start stored.
        assertEquals("https://vip.petclub.example/judgeInfo/result.html?memberCode=CKU0001&token=" + UserManager.getInstance().getUser().getToken(),
                shadowOf((WebView) judge.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
