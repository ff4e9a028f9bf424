/*
 * Runs a full-screen barcode and QR scanner on a ZBarView and returns the first decoded text to
 * its caller. The view is set up only when camera permission is already granted during onCreate.
 * Otherwise a toast is shown and scanView stays null, which makes onStart, onStop and onDestroy
 * skip all camera work. The camera starts in onStart and stops in onStop. A successful decode
 * vibrates, puts the text in the "scan_code" extra with RESULT_OK and closes the screen.
 */
package com.za.app.cab.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

public class PersonalScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private ZBarView scanView;

    private void startScanning() {
        scanView = findViewById(R.id.zbarview);
        scanView.changeToScanQRCodeStyle();
        // BarcodeType.ALL with null hints lets the scanner decode every format the library
        // supports, not only QR codes.
        scanView.setType(BarcodeType.ALL, null);
        scanView.setDelegate(this);
    }

    private void vibrateOnScan() {
        //获取系统震动服务
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //震动200毫秒
        vib.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrateOnScan();
        Intent intent = new Intent();
        intent.putExtra("scan_code", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean opened) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_scan_code);
        findViewById(R.id.backIcon).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        // Permission is only checked, never requested. Because the check runs only in onCreate,
        // granting it while this screen is open does not start scanning until the screen is opened
        // again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        } else {
            ToastUtils.showCenter("没有打开照相机权限");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanView != null) {
            scanView.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so the view is already configured and has its delegate set
        // when the camera and recognition start.
        if (scanView != null) {
            scanView.startCamera();
            scanView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (scanView != null) {
            scanView.stopCamera();
        }
    }
}
