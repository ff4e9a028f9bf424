// Stand-in for BGAQRCode-Android 1.3.x zbar (cn.bingoogolapple, not served here): the ZBar scan
// view; see QRCodeView.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.util.List;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** customBarcodeFormatList is only read with BarcodeType.CUSTOM, which the app does not use. */
    public void setType(BarcodeType barcodeType, List<?> customBarcodeFormatList) {
        mBarcodeType = barcodeType;
    }
}
