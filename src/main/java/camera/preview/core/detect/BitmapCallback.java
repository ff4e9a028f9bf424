package camera.preview.core.detect;

import android.graphics.Bitmap;

/**
 * Receives each preview frame as an upright bitmap (FrameDetector).
 */
public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
