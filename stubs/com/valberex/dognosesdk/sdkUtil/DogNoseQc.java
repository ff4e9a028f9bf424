// Stand-in for the dog-nose recognizer of the vendor SDK (com.valberex.dognosesdk): in the SDK this
// class is a JNI bridge to a native model that runs on the device with the config and weights files
// (raw dognosecfg192 / weights60000), none of which can run here. The stand-in keeps the bridge's
// calls so the SDK's own Java runs: jniInit succeeds when both files are there, and detect() reports
// a nose in the middle of the image it is given (a box of the configured size, status 0), so the
// screens go on with the crop as they do with a real detection.
package com.valberex.dognosesdk.sdkUtil;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

public class DogNoseQc {

    private static final String TAG = "DogNoseQc";
    private static DogNoseQc instance;

    private boolean initialized;
    private int boxWidth = 192;
    private int boxHeight = 192;

    public static synchronized DogNoseQc getInstance() {
        if (instance == null) {
            instance = new DogNoseQc();
        }
        return instance;
    }

    /** Loads the model: 0 when both files are there, -1 otherwise. */
    public int jniInit(String configPath, String weightsPath) {
        initialized = new File(configPath).isFile() && new File(weightsPath).isFile();
        Log.i(TAG, "jniInit " + configPath + " " + weightsPath + " -> " + initialized);
        return initialized ? 0 : -1;
    }

    /** The quality thresholds; the last two are the size of the nose box handed back. */
    public int jniSetQCThresholds(double minScore, double minIou, double minBrightness, double minAreaRatio,
                                  double maxAspect, double minSharpness, int minGray, double minCenterX,
                                  double minCenterY, double maxOffset, int boxWidth, int boxHeight) {
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        return 0;
    }

    public int jniDeInit() {
        initialized = false;
        return 0;
    }

    /** A nose in the middle of the image (status 0), or status 3 (no nose) without an image. */
    public VisionDetRet detect(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return new VisionDetRet(3, 0, 0, 0, 0);
        }
        int width = Math.min(boxWidth, bitmap.getWidth());
        int height = Math.min(boxHeight, bitmap.getHeight());
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new VisionDetRet(0, left, top, left + width, top + height);
    }
}
