// Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple, not served here): which codes a scan
// view looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONE_DIMENSION, TWO_DIMENSION, QR_CODE, HIGH_FREQUENCY, ALL, CUSTOM
}
