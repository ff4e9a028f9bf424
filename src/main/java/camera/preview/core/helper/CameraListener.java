package camera.preview.core.helper;

import android.hardware.Camera;

/**
 * What the camera reports to the screen that runs it (CameraController).
 */
public interface CameraListener {

    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror);

    /** A preview frame in NV21, with the display orientation it is shown at. */
    void onPreviewFrame(byte[] nv21, Camera camera, int orientation);

    void onCameraClosed();

    void onCameraError(Exception e);
}
