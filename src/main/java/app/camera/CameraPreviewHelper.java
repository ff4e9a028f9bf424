/*
 * Picks camera preview settings through one lazily created shared instance. It works out the
 * display rotation to apply for a camera id. It also chooses a preview size: sorted by width, it
 * tries a fixed size window first and falls back to the nearest aspect ratio.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraPreviewHelper {
    public static CameraPreviewHelper instance = null;

    public SizeComparator sizeComparator = new SizeComparator();

    /**
     * Only width is compared, so sizes of equal width count as equal. Collections.sort is stable
     * and keeps their original order.
     */
    private class SizeComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            Camera.Size lSize = (Camera.Size) lhs;
            Camera.Size rSize = (Camera.Size) rhs;
            if (lSize.width == rSize.width) {
                return 0;
            } else if (lSize.width > rSize.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public static CameraPreviewHelper getInstance() {

        if (instance == null) {
            instance = new CameraPreviewHelper();
        }
        return instance;
    }

    /**
     * The screen rotation is turned into degrees and combined with the sensor orientation. Front
     * example: orientation 270 with rotation 90 gives (270+90)%360=0, then (360-0)%360=0. Back
     * example: orientation 90 with rotation 0 gives 90.
     */
    public int getDisplayOrientation(Context context, int cameraId) {

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int ret = 0;
        // The front camera's sum is subtracted from 360 to undo the preview's mirroring. The outer
        // %360 turns a result of 360 back into 0.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {  //判断前置
            ret = (cameraInfo.orientation + degrees) % 360;
            ret = (360 - ret) % 360;
        } else {
            // back-facing
            ret = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return ret;
    }


    /**
     * Sorts the caller's list in place, by ascending width. It takes the first size with width
     * above th and below 2000 and height strictly between 900 and 1200. Example: th=1000 with
     * 1280x720 and 1920x1080 skips 1280x720 on height and returns 1920x1080.
     */
    public Camera.Size getPreviewSize(List<Camera.Size> list, int th, float rate) {
        Collections.sort(list, sizeComparator);
        Log.i("JCameraView", "getPreviewSize: " + list.size());
        int i = 0;
        for (Camera.Size s : list) {
            if ((s.width > th) && (s.width < 2000) && (s.height > 900) && (s.height < 1200)) {
                break;
            }
            i++;
        }
        // No size fit the window, so it picks the width/height ratio closest to rate; on a tie the
        // earlier, narrower size stays. Example: rate 1.78 with 640x480 (ratio 1.33) and 1280x720
        // (1.78) picks 1280x720. An empty list reaches list.get(0) and throws.
        if (i == list.size()) {
            int temp = 0;
            float minRate = 100f;
            for (int j = 0; j < list.size(); j++) {
                Camera.Size s = list.get(j);
                float r = (float) (s.width) / (float) (s.height);
                float m = rate - r;
                if (Math.abs(m) < minRate) {
                    minRate = Math.abs(m);
                    temp = j;
                }

            }
            i = temp;
        }
        return list.get(i);
    }

}
