/*
 * Converts NV21 camera preview frames into upright ARGB bitmaps. detect only packages a frame
 * together with the shared runner into a DetectTask. Running that task fills in any missing size
 * or format from the camera's preview parameters and checks the buffer length. It then converts
 * the frame through one reused pixel array, rotates it and hands it to the callback, returning 0,
 * 1 or 2.
 */
package camera.preview.core.detect;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;

/**
 * Turns NV21 preview frames into upright ARGB bitmaps for the nose detector. {@link #detect} makes
 * the task for a frame; its runner converts the frame and hands the bitmap to the callback.
 */
public class FrameDetector {

    private static final String TAG = "FrameDetector";

    /**
     * One int per pixel, kept between frames and shared by every task from this detector. It is
     * reallocated only when the pixel count changes, and is guarded by this object's lock.
     */
    private int[] argb;

    private final DetectTask.Runner runner = new DetectTask.Runner() {
        @Override
        public int run(DetectTask task) {
            if (task.nv21 == null) {
                return 1;
            }
            int width = task.width;
            int height = task.height;
            int format = task.format;
            try {
                // Camera parameters are read only when a value is missing and a camera was given.
                // Without a camera the zeros stay, and the size check below rejects them.
                if ((width == 0 || height == 0 || format == 0) && task.camera != null) {
                    Camera.Parameters parameters = task.camera.getParameters();
                    if (width == 0 || height == 0) {
                        width = parameters.getPreviewSize().width;
                        height = parameters.getPreviewSize().height;
                    }
                    if (format == 0) {
                        format = parameters.getPreviewFormat();
                    }
                }
                // A format still 0 here is accepted and treated as NV21.
                if (format != 0 && format != ImageFormat.NV21) {
                    return 2;
                }
                // NV21 holds a full luma plane plus half as much chroma, so 640x480 needs
                // 640*480*3/2 = 460800 bytes.
                if (width <= 0 || height <= 0 || task.nv21.length < width * height * 3 / 2) {
                    return 2;
                }
                Bitmap bitmap = toBitmap(task.nv21, width, height);
                // For example, 90 or -270 rotates the frame and yields a height-by-width bitmap,
                // while 0 or 360 skip rotation.
                if (task.orientation % 360 != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(task.orientation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                task.callback.onBitmap(bitmap);
                return 0;
            } catch (Exception e) {
                Log.e(TAG, "frame", e);
                return 2;
            }
        }
    };

    public DetectTask detect(byte[] nv21, Camera camera, int width, int height, int format, int orientation,
                             BitmapCallback callback) {
        return new DetectTask(nv21, camera, width, height, format, orientation, callback, runner);
    }

    /** Frees the conversion buffer (it is made again for the next frame). */
    public synchronized void release() {
        argb = null;
    }

    private synchronized Bitmap toBitmap(byte[] nv21, int width, int height) {
        int size = width * height;
        if (argb == null || argb.length != size) {
            argb = new int[size];
        }
        for (int j = 0; j < height; j++) {
            // Chroma rows follow the luma plane, with one interleaved V,U row of width bytes for
            // every two pixel rows.
            int uvRow = size + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = (nv21[j * width + i] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                // Two neighbouring columns share one V,U pair, and clearing bit 0 picks the even
                // column's pair; V comes first, as NV21 stores it.
                int uvIndex = uvRow + (i & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                // Fixed point with 10 fractional bits: 1192 is about 1.164 times 1024.
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                // Each channel is 18 bits after clamping, and the shifts move its top 8 bits into
                // place. For example, luma 235 with no chroma gives 1192*219 = 261048, which
                // becomes 254 per channel.
                argb[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        // 262143 is 2^18-1, the largest value whose top 8 bits still fit in a byte.
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }
}
