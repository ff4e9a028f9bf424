package camera.preview.core.detect;

import android.hardware.Camera;

/**
 * One preview frame to turn into a bitmap; {@link #runner} does it and returns a status (0 the
 * bitmap was handed on, 1 the frame was skipped, 2 it could not be read).
 */
public class DetectTask {

    public interface Runner {
        int run(DetectTask task);
    }

    public final byte[] nv21;
    public final Camera camera;
    /** Frame size and format; 0 = as the camera's preview parameters say. */
    public final int width;
    public final int height;
    public final int format;
    /** Degrees to turn the frame to make it upright. */
    public final int orientation;
    public final BitmapCallback callback;
    public final Runner runner;

    DetectTask(byte[] nv21, Camera camera, int width, int height, int format, int orientation,
               BitmapCallback callback, Runner runner) {
        this.nv21 = nv21;
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.format = format;
        this.orientation = orientation;
        this.callback = callback;
        this.runner = runner;
    }
}
