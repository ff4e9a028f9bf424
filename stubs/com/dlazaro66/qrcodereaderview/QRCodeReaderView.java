// Stand-in for QRCodeReaderView 2.0.x (com.dlazaro66.qrcodereaderview, not served here): the camera
// QR reader. There is no camera here: the view keeps the camera state the screen sets, and what the
// camera would read is handed in by the host through deliverQRCode(text, points), which reaches the
// OnQRCodeReadListener while the camera is on.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QRCodeReaderView extends SurfaceView {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener mOnQRCodeReadListener;
    private long mAutofocusInterval;
    private boolean mBackCamera = true;
    private boolean mCameraOpen;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        mOnQRCodeReadListener = onQRCodeReadListener;
    }

    public void setAutofocusInterval(long autofocusIntervalInMs) {
        mAutofocusInterval = autofocusIntervalInMs;
    }

    public void setBackCamera() {
        mBackCamera = true;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        mCameraOpen = false;
    }

    /** The host's hand-off of what the camera read. */
    public void deliverQRCode(String text, PointF[] points) {
        if (mCameraOpen && mOnQRCodeReadListener != null) {
            mOnQRCodeReadListener.onQRCodeRead(text, points);
        }
    }
}
