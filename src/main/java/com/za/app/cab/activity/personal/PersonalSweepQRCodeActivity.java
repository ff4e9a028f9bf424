/*
 * Opens the back camera to scan a QR code, returns the decoded text to the caller and closes. The
 * camera starts only if permission is already granted; otherwise the reader field stays null, so
 * onPause and onResume stop and restart the camera only when it exists. A scan line animates over
 * the preview in either case.
 */
package com.za.app.cab.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.za.app.cab.R;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

/**
 * 扫一扫
 */
public class PersonalSweepQRCodeActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {


    private QRCodeReaderView qrCodeReader;
    private ImageView scanLine;

    private void initScanner() {
        qrCodeReader = findViewById(R.id.qrdecoderview);
        // Autofocus re-triggers every 2000 ms.
        qrCodeReader.setAutofocusInterval(2000L);
        qrCodeReader.setOnQRCodeReadListener(this);
        qrCodeReader.setBackCamera();
        qrCodeReader.startCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        Intent intent = new Intent();
        intent.putExtra("qrcode", text);
        // The decoded text is returned under the "qrcode" extra with result code 123 instead of
        // RESULT_OK.
        setResult(123, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweep_qrcode);

        scanLine = findViewById(R.id.iv_scan_line);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // No permission request is made here; without permission only a toast is shown and the
        // screen stays open with no camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initScanner();
        } else {
            ToastUtils.showCenter("没有打开照相机权限");
        }

        // The line slides vertically from 70 dp to 230 dp in 2 s and jumps back to the start on
        // each of its endless repeats.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, CommonUtils.dpToPx(mContext, 70), CommonUtils.dpToPx(mContext, 230));
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        scanLine.startAnimation(translateAnimation);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (qrCodeReader != null) {
            qrCodeReader.stopCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (qrCodeReader != null) {
            qrCodeReader.startCamera();
        }
    }
}
