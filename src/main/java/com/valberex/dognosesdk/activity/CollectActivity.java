/*
 * Drives one nose collection as a chain of callbacks. Once the preview is laid out, permissions
 * are requested, then the native detector is loaded and the camera and the timeout start. Preview
 * frames are sampled into detectNose, which checks each frame on a background thread and, back on
 * the main thread, saves good crops until enough exist. upload then sends them through the
 * optional liveness check to addFiles. The flags detecting, uploading and reported are shared by
 * all these callbacks and gate each step, and every outcome passes through takeListener, so at
 * most one result is reported and the screen closes.
 */
package com.valberex.dognosesdk.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.valberex.dognosesdk.listener.Collector;
import com.valberex.dognosesdk.listener.HttpResultListener;
import com.valberex.dognosesdk.net.HttpUtil;
import com.valberex.dognosesdk.sdkUtil.DogNoseQc;
import com.valberex.dognosesdk.sdkUtil.VisionDetRet;
import com.za.app.cab.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.camera.AppUtils;
import camera.preview.core.detect.BitmapCallback;
import camera.preview.core.detect.DetectTask;
import camera.preview.core.detect.FrameDetector;
import camera.preview.core.helper.CameraController;
import camera.preview.core.helper.CameraListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import sdk.page.ui.activity.BaseActivity;

/**
 * Nose collection: the camera looks for the nose, keeps {@link #NOSE_IMAGES} sharp crops of it,
 * (with liveness detection) has the server check they come from a live nose, then files them under
 * the collection's code (HttpUtil.addDogFiles) and reports the outcome to the Collector's listener:
 * a new nose, the same nose as before (active), a nose filed under another code (repeat), or a
 * failure. Without a nose in {@link #TIMEOUT_MILLIS} the server is told (catchTimeOut) and the
 * collection fails; leaving the screen fails it too.
 */
public class CollectActivity extends BaseActivity {

    /**
     * Intent extra keys that Collector.start fills; onCreate reads a missing repeat or liveness
     * flag as true.
     */
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_REPEAT = "repeatDetection";
    public static final String EXTRA_LIVENESS = "livenessDetection";

    /**
     * Three good crops end sampling and trigger upload; if 30 seconds pass without them, the
     * timeout runnable fails the collection.
     */
    static final int NOSE_IMAGES = 3;
    static final long TIMEOUT_MILLIS = 30000;
    /**
     * 150 ms in nanoseconds, compared against System.nanoTime differences in onPreviewFrame.
     */
    private static final long DETECT_INTERVAL_NANOS = 150000000L;

    /**
     * Settings of this collection from the intent; code is also the prefix of each crop's file
     * name and is sent with every request.
     */
    private String code;
    private boolean repeatDetection;
    private boolean livenessDetection;

    private View previewView;
    private TextView tipsView;
    private CameraController cameraController;
    private Camera camera;
    private final FrameDetector frameDetector = new FrameDetector();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Crops saved so far, in capture order; the list only grows, and upload reads it once.
     */
    private final List<File> noseImages = new ArrayList<File>();
    /**
     * Wall-clock time when the camera opened, sent with the files in addFiles.
     */
    private long catchTime;
    private long lastDetectTime;
    /**
     * detecting is true while a frame is in the detector; uploading once the server is being
     * contacted (by upload or the timeout); reported once a result has gone out. onPreviewFrame
     * ignores frames while any of them is set.
     */
    private boolean detecting;
    private boolean uploading;
    private boolean reported;

    /**
     * Runs on the main looper after TIMEOUT_MILLIS unless upload or takeListener has removed it.
     * Setting uploading stops sampling while the server is told, and the result is a 408 failure
     * whatever the server answers.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // Once an upload has started or a result has been reported, the timeout has no effect.
            if (uploading || reported) {
                return;
            }
            uploading = true;
            HttpUtil.catchTimeOut(code, new HttpResultListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    reportFail(408, "采集超时");
                }

                @Override
                public void onFail(int failCode, String msg) {
                    reportFail(408, "采集超时");
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_distinguish);
        code = getIntent().getStringExtra(EXTRA_CODE);
        // Both flags default to true when their extra is absent.
        repeatDetection = getIntent().getBooleanExtra(EXTRA_REPEAT, true);
        livenessDetection = getIntent().getBooleanExtra(EXTRA_LIVENESS, true);

        previewView = findViewById(R.id.texture_preview);
        tipsView = findViewById(R.id.tv_take_tips);
        findViewById(R.id.tv_scan_album).setVisibility(View.GONE);
        findViewById(R.id.img_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showTips("请将镜头对准犬鼻");
        // The camera needs the preview's measured size, so the permission request and everything
        // after it wait for the first layout pass; the listener removes itself so it runs once.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkPermissions(DistinguishActivity.PERMISSIONS, 1);
            }
        });
    }

    @Override
    public void onPermissionResult(int requestCode, boolean success) {
        // A denied permission or a failed detector setup ends the collection before the camera or
        // the timer start.
        if (!success) {
            reportFail(-1, "没有权限");
            return;
        }
        if (!initDetector()) {
            reportFail(-1, "初始化失败");
            return;
        }
        startCamera();
        // The 30 second clock starts here, right after the camera is asked to start, not when it
        // actually opens.
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
    }

    private boolean initDetector() {
        // Model files are copied from raw resources only when they are absent at the paths
        // AppUtils gives, so a file left from an earlier run is reused as is; a nonzero copy
        // result fails setup.
        if (!new File(AppUtils.getConfigPath(this)).exists()
                && AppUtils.copyRawResource(this, R.raw.dognosecfg192, AppUtils.getConfigPath(this)) != 0) {
            return false;
        }
        if (!new File(AppUtils.getWeightsPath(this)).exists()
                && AppUtils.copyRawResource(this, R.raw.weights60000, AppUtils.getWeightsPath(this)) != 0) {
            return false;
        }
        // A result of -1 is the only jniInit failure checked; the quality thresholds are then set
        // on the same shared instance.
        if (DogNoseQc.getInstance().jniInit(AppUtils.getConfigPath(this), AppUtils.getWeightsPath(this)) == -1) {
            return false;
        }
        DogNoseQc.getInstance().jniSetQCThresholds(0.5, 0.4, 100.0, 0.03, 1.8, 300.0, 145, 0.20, 0.26, 0.35, 192, 192);
        return true;
    }

    private void startCamera() {
        CameraController.CameraConfig config = new CameraController.CameraConfig();
        config.previewSize = new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight());
        config.rotation = getWindowManager().getDefaultDisplay().getRotation();
        config.view = previewView;
        config.listener = new CameraListener() {
            @Override
            public void onCameraOpened(Camera openedCamera, int cameraId, int displayOrientation, boolean isMirror) {
                camera = openedCamera;
                // catchTime marks when the camera opened, not when the screen appeared.
                catchTime = System.currentTimeMillis();
            }

            @Override
            public void onPreviewFrame(byte[] nv21, Camera camera, int orientation) {
                long now = System.nanoTime();
                // Throttle: one detection at a time, and at most one every 150 ms. For example,
                // with detecting already cleared, frames 100 ms and 160 ms after the last sampled
                // one: the first is dropped and the second is sampled.
                if (detecting || uploading || reported || now - lastDetectTime < DETECT_INTERVAL_NANOS) {
                    return;
                }
                // The time is stored before detection, so the interval counts from sampling, not
                // from when the detection ends.
                lastDetectTime = now;
                // The bitmap FrameDetector yields for this frame reaches detectNose through
                // onBitmap.
                DetectTask task = frameDetector.detect(nv21, camera, 0, 0, 0, orientation, new BitmapCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        detectNose(bitmap);
                    }
                });
                task.runner.run(task);
            }

            @Override
            public void onCameraClosed() {
                camera = null;
            }

            @Override
            public void onCameraError(Exception e) {
                // Any camera error ends the collection as a failure with code -1.
                reportFail(-1, "相机打开失败");
            }
        };
        cameraController = new CameraController(config, null);
        if (previewView instanceof android.view.TextureView) {
            ((android.view.TextureView) previewView).setSurfaceTextureListener(cameraController.textureListener);
        }
        cameraController.start();
    }

    private void detectNose(final Bitmap bitmap) {
        // Set before the asynchronous call, so onPreviewFrame skips frames until a result arrives;
        // both the result path and the error path clear it.
        detecting = true;
        // Detection runs on the RxJava computation scheduler; the result is handled on the main
        // thread, where the flags are read and changed.
        Observable.fromCallable(new Callable<VisionDetRet>() {
            @Override
            public VisionDetRet call() {
                return DogNoseQc.getInstance().detect(bitmap);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VisionDetRet>() {
            @Override
            public void accept(VisionDetRet ret) {
                detecting = false;
                if (isDestroyed()) {
                    // The screen closed while this detection ran: the detector is released now.
                    DogNoseQc.getInstance().jniDeInit();
                    return;
                }
                // A result that arrives after the timeout fired, the upload began or a result went
                // out is dropped, so no crop is added once uploading.
                if (uploading || reported) {
                    return;
                }
                // Status 0 means a usable nose; any other code only changes the tip, and the frame
                // is discarded.
                switch (ret.getmStatusCode()) {
                    case 0:
                        noseImages.add(saveNose(ret, bitmap));
                        // Example: the first two good frames show 1/3 and 2/3, and the third calls
                        // upload.
                        if (noseImages.size() < NOSE_IMAGES) {
                            showTips("采集中 " + noseImages.size() + "/" + NOSE_IMAGES);
                        } else {
                            upload();
                        }
                        break;
                    case 2:
                        showTips("亮度不足");
                        break;
                    case 5:
                        showTips("距离过远");
                        break;
                    case 7:
                    case 8:
                        showTips("清晰度不够");
                        break;
                    default:
                        showTips("未检测到鼻子");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed detection only clears the flag and logs the error; the next sampled
                // frame tries again.
                detecting = false;
                if (isDestroyed()) {
                    DogNoseQc.getInstance().jniDeInit();
                }
                Log.e("CollectActivity", "detect", throwable);
            }
        });
    }

    private File saveNose(VisionDetRet ret, Bitmap bitmap) {
        // Crops go into ACollectImg under the app's private files, which onDestroy deletes.
        File dir = new File(getFilesDir(), "ACollectImg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The crop uses the detector's box, with width and height taken as absolute differences of
        // its edges.
        Bitmap nose = Bitmap.createBitmap(bitmap, ret.getLeft(), ret.getTop(),
                Math.abs(ret.getRight() - ret.getLeft()), Math.abs(ret.getBottom() - ret.getTop()));
        // The nanoTime suffix keeps names distinct within a collection; a null code gives a name
        // starting with _col_.
        File file = new File(dir, (code == null ? "" : code) + "_col_" + System.nanoTime() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            nose.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            Log.e("CollectActivity", "save nose", e);
        }
        return file;
    }

    private void upload() {
        // Stops frame sampling and cancels the timeout before any request, so the timeout cannot
        // report while the upload runs.
        uploading = true;
        handler.removeCallbacks(timeout);
        showTips("正在上传鼻纹...");
        // The files are copied into an array that both requests use.
        final File[] files = noseImages.toArray(new File[0]);
        if (livenessDetection) {
            HttpUtil.noseLivenessUpload(code, files, new HttpResultListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    // Liveness passes only when "data" is true; otherwise the failure carries the
                    // server's "code" field, which is 0 when absent.
                    if (json.optBoolean("data")) {
                        addFiles(files);
                    } else {
                        reportFail(json.optInt("code"), "活体检测未通过");
                    }
                }

                @Override
                public void onFail(int failCode, String msg) {
                    reportFail(failCode, msg);
                }
            });
        } else {
            // Without liveness detection the files go straight to addFiles.
            addFiles(files);
        }
    }

    private void addFiles(File[] files) {
        HttpUtil.addDogFiles(catchTime, code, files, new HttpResultListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                // A missing "data" object counts as not the same nose, that is, a new nose.
                boolean same = data != null && data.optBoolean("same");
                String matched = data != null ? data.optString("code") : "";
                // takeListener marks the result as reported and closes the screen even when no
                // listener is set.
                CollectActivityDelegate.OnCollectResultListener listener = takeListener();
                if (listener == null) {
                    return;
                }
                // With code "B": same false gives onCollectSuccess("B"); same true with a data
                // code of "" or "B" gives onCollectActive(true); same true with "A" gives
                // onCollectRepeat(true, "A") when repeatDetection is on, and onCollectSuccess("B")
                // when it is off.
                if (!same) {
                    listener.onCollectSuccess(code);
                } else if (matched.length() == 0 || matched.equals(code)) {
                    listener.onCollectActive(true);
                } else if (repeatDetection) {
                    listener.onCollectRepeat(true, matched);
                } else {
                    listener.onCollectSuccess(code);
                }
            }

            @Override
            public void onFail(int failCode, String msg) {
                reportFail(failCode, msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: reportFail reports the cancel and takeListener
        // finishes the screen, so a later back press does nothing.
        reportFail(-1, "已取消采集");
    }

    /**
     * After a result has been reported this does nothing, so late failures from the timer or from
     * requests are ignored.
     */
    private void reportFail(int failCode, String msg) {
        CollectActivityDelegate.OnCollectResultListener listener = takeListener();
        if (listener != null) {
            listener.onCollectFail(failCode, msg);
        }
    }

    /** The listener, once: the screen reports one outcome and closes. */
    private CollectActivityDelegate.OnCollectResultListener takeListener() {
        // reported is set before finish, so every later call returns null; the timeout is removed
        // here as well.
        if (reported) {
            return null;
        }
        reported = true;
        handler.removeCallbacks(timeout);
        finish();
        // The listener comes from Collector's static slot, which holds the one stored by the
        // latest Collector.start.
        return Collector.getCurrentListener();
    }

    private void showTips(String msg) {
        tipsView.setText(msg);
        tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Whatever the outcome, this cancels the timeout, releases the camera and frame detector,
        // and deletes the saved crops.
        handler.removeCallbacks(timeout);
        if (cameraController != null) {
            cameraController.release();
            cameraController = null;
        }
        frameDetector.release();
        AppUtils.deleteRecursively(new File(getFilesDir(), "ACollectImg"));
        // A detection still running on the computation thread uses the detector; it releases it when it ends.
        if (!detecting) {
            DogNoseQc.getInstance().jniDeInit();
        }
    }
}
