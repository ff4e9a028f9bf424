// Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple, not served here): the camera scan view.
// There is no camera here: the view keeps the camera and spotting state the screen sets, and what
// the camera would read is handed in by the host through deliverScanResult(text), which reaches the
// Delegate as a scan success while the view is spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected BarcodeType mBarcodeType = BarcodeType.HIGH_FREQUENCY;
    private boolean mCameraOpen;
    private boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Scan box shaped for QR codes (the box is not drawn here). */
    public void changeToScanQRCodeStyle() {
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        mSpotAble = false;
        mCameraOpen = false;
    }

    public void startSpotAndShowRect() {
        mSpotAble = true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** The host's hand-off of what the camera read: a success if the camera is on and spotting. */
    public void deliverScanResult(String result) {
        if (mCameraOpen && mSpotAble && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }
}
