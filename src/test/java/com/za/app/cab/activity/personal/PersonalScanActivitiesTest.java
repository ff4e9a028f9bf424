/*
 * Exercises the two scanner screens and the member QR card without a camera image. Camera
 * permission is granted before each test. Each scanner test hands a value straight to the reader
 * view found in the screen, then checks that the screen finishes with that value as its result.
 * The card test builds its screen from intent extras alone.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.za.app.cab.application.SystemApplication;
import android.content.Intent;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.za.app.cab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * B10: the personal centre's scanner hands back what it read as "qrcode" (result 123);
 * B11: the scanner DataTransferModule.scanCode opens hands back "scan_code" with RESULT_OK;
 * B12: the member QR card shows the member from the extras and a QR picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalScanActivitiesTest {

    @Before
    public void grantCamera() {
        // Granted before any screen is built, so each one starts with camera permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void sweepQrCodeReturnsQrcode() {
        PersonalSweepQRCodeActivity activity = Robolectric.buildActivity(PersonalSweepQRCodeActivity.class).setup().get();
        ((QRCodeReaderView) activity.findViewById(R.id.qrdecoderview)).deliverQRCode("12345678901CKU0001234567", null);
        // A single read is enough to finish the screen.
        assertTrue(activity.isFinishing());
        // This screen returns its own result code 123, not RESULT_OK.
        assertEquals(123, shadowOf(activity).getResultCode());
        // The read text is returned unchanged as the qrcode extra.
        assertEquals("12345678901CKU0001234567", shadowOf(activity).getResultIntent().getStringExtra("qrcode"));
    }

    @Test
    public void scanCodeReturnsScanCode() {
        PersonalScanCodeActivity activity = Robolectric.buildActivity(PersonalScanCodeActivity.class).setup().get();
        ((ZBarView) activity.findViewById(R.id.zbarview)).deliverScanResult("CHIP-900001");
        assertTrue(activity.isFinishing());
        // Unlike the scanner above, this one returns RESULT_OK, with the text under scan_code.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CHIP-900001", shadowOf(activity).getResultIntent().getStringExtra("scan_code"));
    }

    @Test
    public void qrCardShowsMember() {
        // All member details come from these extras; no server is started for this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalQRCodeActivity.class)
                .putExtra("memberName", "张三").putExtra("memberCode", "0001").putExtra("gender", "公").putExtra("state", "1");
        PersonalQRCodeActivity activity = Robolectric.buildActivity(PersonalQRCodeActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_member_name)).getText().toString());
        // The window must include the 二维码 label alongside the member's name.
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("二维码"));
    }
}
