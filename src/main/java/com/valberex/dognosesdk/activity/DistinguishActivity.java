package com.valberex.dognosesdk.activity;

import common.TipPopup;
import app.camera.AppUtils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import sdk.page.ui.activity.BaseActivity;
import sdk.page.ui.activity.AlbumClickListener;
import sdk.page.ui.activity.BackClickListener;
import sdk.page.ui.activity.CloseReceiver;
import sdk.page.ui.activity.PreviewLayoutListener;
import sdk.page.ui.activity.TipDismissListener;
import sdk.page.ui.model.DogInfo;

import camera.preview.core.helper.CameraController;
import camera.preview.core.helper.CameraListener;
import camera.preview.core.detect.BitmapCallback;
import camera.preview.core.detect.DetectTask;
import camera.preview.core.detect.FrameDetector;

import com.za.app.cab.R;
import com.valberex.dognosesdk.listener.HttpResultListener;
import com.valberex.dognosesdk.net.HttpUtil;
import com.valberex.dognosesdk.sdkUtil.DogNoseQc;
import com.valberex.dognosesdk.sdkUtil.VisionDetRet;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistinguishActivity extends BaseActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public FrameDetector session;
    public CameraController cameraController;
    public CameraListener cameraListener;
    public Camera camera;
    /**
     * System.nanoTime value of the last frame sent to detection; it is compared with
     * detectIntervalNanos to throttle preview frames.
     */
    public long lastDetectTime;
    public int frameCount;
    public String code;
    public View previewView;
    public TextView tipsView;
    public ImageView backButton;
    public boolean isInitialized;
    public ImageView photoView;
    public ImageView lightView;
    /**
     * True from a successful nose detection until the server answers; while it is set, detectNose
     * returns at once, so only one upload is in flight.
     */
    public boolean isDistinguishing = false;
    /**
     * Once true, onPreviewFrame drops every frame; it is set after a result is handled and cleared
     * by onResume or by a retry after a non-matching check.
     */
    public boolean isDetecting = false;
    /**
     * When true, bright readings leave the low-light icon visible instead of hiding it.
     */
    public boolean isSensorBlocked;
    /**
     * Counts bitmaps delivered to DetectCallback; only every fourth one is checked.
     */
    public int uiFrameCount = 0;
    public DogInfo dog;
    /**
     * Results of copying the bundled config and weights files; they stay 0 when the files already
     * exist, and initCamera needs both to be 0 before it initialises the native library.
     */
    public int dognoseConfigResult = 0;
    public int weightsConfigResult = 0;
    /**
     * Passed to the camera config as its orientation; a null value falls back to 0.
     */
    public Integer rotation = 0;
    public SensorManager sensorManager;

    /**
     * Light sensor readings in lux toggle the low-light icon: below 60 it is shown, at 60 or above
     * it is hidden. A visibility change is posted only when the state differs, so repeated
     * readings queue no redundant work.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                if (event.values[0] < 60) {
                    if (lightView.getVisibility() != View.VISIBLE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lightView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else {
                    if (!isSensorBlocked) {
                        if (lightView.getVisibility() == View.VISIBLE) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lightView.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            Log.i("TAG", "onAccuracyChanged: "+accuracy);
        }
    };

    /**
     * Receives bitmaps from FrameDetector and moves them to the UI thread, where uiFrameCount
     * decides which ones reach detectNose: with counts 1 to 8, only the 4th and 8th are checked,
     * and none are checked before the native library is initialised.
     */
    class DetectCallback implements BitmapCallback {
        @Override
        public void onBitmap(final Bitmap bitmap) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uiFrameCount++;
                        if (uiFrameCount % 4 == 0) {
                            if (isInitialized) {
                                detectNose(bitmap);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the closeDistinguish and againDistinguish broadcasts registered in onCreate;
     * onDestroy unregisters it.
     */
    public BroadcastReceiver closeReceiver = new CloseReceiver(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Log.i("TAG", "selectPic: "+data);
            if (uri != null) {
                Glide.with(context).load(uri).into(photoView);
                String imagePath = null;
                // On API 19 and later, a document URI needs its provider's id resolved; other
                // content URIs are queried directly, and file URIs already hold the path.
                if (Build.VERSION.SDK_INT >= 19) {
                    if (DocumentsContract.isDocumentUri(context, uri)) {
                        String docId = DocumentsContract.getDocumentId(uri);
                        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // Media document ids have the form type:id, so for image:1234 the part
                            // after the colon, 1234, is looked up by _ID in the external images
                            // table.
                            String id = docId.split(":")[1];
                            String selection = MediaStore.Images.Media._ID + "=?";
                            imagePath = AppUtils.getPathFromUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, new String[]{id});
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            try {
                                // Download ids are usually numeric and are appended to the public
                                // downloads URI; a non-numeric id throws NumberFormatException.
                                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                                imagePath = AppUtils.getPathFromUri(context, contentUri, null, null);
                            } catch (NumberFormatException e) {
                                // A non-numeric id that starts with raw: carries the file path
                                // itself after those four characters; any other id leaves the path
                                // null.
                                imagePath = docId.startsWith("raw:") ? docId.substring(4) : null;
                            }
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        imagePath = AppUtils.getPathFromUri(context, uri, null, null);
                    } else if ("file".equals(uri.getScheme())) {
                        imagePath = uri.getPath();
                    }
                } else {
                    imagePath = AppUtils.getPathFromUri(context, uri, null, null);
                }
                Log.i("TAG", "selectPic: " + imagePath);
                // Without a path no File can be built, so a toast is shown and nothing is
                // uploaded.
                if (imagePath == null) {
                    Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Glide.with(context).load(uri).into(photoView);
                // An empty code is treated like no code, so the photo is searched rather than
                // checked.
                if (code != null && code.length() != 0) {
                    noseCheck(code, new File(imagePath));
                } else {
                    searchNose(new File(imagePath));
                }
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕保持常亮
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_distinguish);
        Window window = DistinguishActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(0x00FFFFFF);
        }
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        // The code extra picks check mode over search mode; the dog extra is passed on to the
        // result screen after a check.
        code = getIntent().getStringExtra("code");
        dog = getIntent().getParcelableExtra("dog");
        LinearLayout vTitle = findViewById(R.id.layout_scan_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vTitle.getLayoutParams();
        int statusBarHeight = 0;
        // Reads the status bar height by reflection from the platform's internal dimen resource;
        // on any failure the height stays 0 and the title gets no top margin.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pushes the title bar below the translucent status bar.
        layoutParams.topMargin = statusBarHeight;
        // The session created here is released in onPause.
        session = new FrameDetector();
        tipsView = findViewById(R.id.tv_take_tips);
        backButton = findViewById(R.id.img_scan_back);
        previewView = findViewById(R.id.texture_preview);
        photoView = findViewById(R.id.img);
        lightView = findViewById(R.id.img_light);
        // initCamera reads the preview view's measured width and height, which are only known
        // after layout, so camera setup has to wait until the view is laid out.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(
                new PreviewLayoutListener(this));
        findViewById(R.id.tv_scan_album).setOnClickListener(new AlbumClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        // Both actions go to the same receiver, which stays registered until onDestroy.
        IntentFilter filter = new IntentFilter("closeDistinguish");
        filter.addAction("againDistinguish");
        registerReceiver(closeReceiver, filter);
        // The light listener itself is registered in onResume and removed in onPause.
        sensorManager= (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraController != null) {
            cameraController.release();
            cameraController = null;
        }
        unregisterReceiver(closeReceiver);
        Log.i("TAG", "onDestroy: "+DogNoseQc.getInstance().jniDeInit());
    }

    @Override
    public void onPermissionResult(int requestCode, boolean success) {
        switch (requestCode) {
            case 1:
                if (!success) {
                    Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    initCamera();
                }
                break;
            default:
        }
    }

    /**
     * Crops the detected nose box out of the frame, writes it as a full-quality JPEG under
     * files/ACutImg and returns the path. Width and height are absolute differences: left 40,
     * right 240, top 10 and bottom 160 give a 200 by 150 crop starting at (40, 10). The name is
     * code_dis_millis.jpg, with an empty prefix when code is null.
     */
    public final String saveCutImage(VisionDetRet ret, Bitmap bitmap) {
        int width = Math.abs(ret.getLeft() - ret.getRight());
        int height = Math.abs(ret.getTop() - ret.getBottom());

        Bitmap cutImg = Bitmap.createBitmap(bitmap, ret.getLeft(), ret.getTop(), width, height);
        String path = getFilesDir().getAbsolutePath() + File.separator + "ACutImg";
        File file = new File(path);
        // mkdir creates only the last directory level, and that is enough because the app's files
        // directory already exists.
        if (!file.exists()) {
            file.mkdir();
        }
        String cutImgPath = path + File.separator + (code == null ? "" : code) + "_dis_" + System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(cutImgPath);
            cutImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cutImgPath;
    }

    /**
     * Runs the native nose check off the UI thread and handles the result on the main thread. It
     * returns at once while an upload is pending, so the same nose is not sent twice.
     */
    public final void detectNose(final Bitmap bitmap) {
        Log.i("TAG", "detect:isDistinguish " + isDistinguishing);
        if (isDistinguishing) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<VisionDetRet>() {

            @Override
            public void subscribe(ObservableEmitter<VisionDetRet> observableEmitter) throws Exception {
                // A null bitmap emits nothing, so no result handling runs for it.
                if (bitmap == null) {
                    return;
                }
                // DogNoseQc.detect runs on the computation scheduler, and its result reaches
                // onNext on the main thread, where views may be touched.
                observableEmitter.onNext(DogNoseQc.getInstance().detect(bitmap));
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VisionDetRet>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(VisionDetRet visionDetRet) {
                Log.e("TAG", "onNext: visionDetRet" + visionDetRet.toString());
                // Each listed status returned by the detector maps to an action; any other status
                // is ignored.
                switch (visionDetRet.getmStatusCode()) {
                    // The frame passed: the nose box is saved and uploaded, and isDistinguishing
                    // is set before the request so that later bitmaps stop at the top of
                    // detectNose.
                    case 0:
                        final String cutImgPath = saveCutImage(visionDetRet, bitmap);
                        if (code != null) {
                            isDistinguishing = true;
                            noseCheck(code, new File(cutImgPath));
                        } else {
                            isDistinguishing = true;
                            searchNose(new File(cutImgPath));
                        }
                        break;
                    case 2:
                        showTips("亮度不足");
                        break;
                    // This tip shows only on every fourth occurrence: counts 1, 2 and 3 break
                    // silently, and the 4th shows the tip and resets the count to 0.
                    case 3:
                        noseFailCount++;
                        if (noseFailCount != 4) {
                            break;
                        }
                        noseFailCount = 0;
                        showTips("未检测到鼻子");
                        break;
                    case 5:
                        showTips("距离过远");
                        break;
                    case 8:
                    case 7:
                        // Statuses 7 and 8 share this branch, which shows a popup at the box
                        // centre, so left 100, right 300, top 50 and bottom 150 give (200, 100),
                        // together with the clarity tip.
                        TipPopup.build().show(context, visionDetRet.getLeft() + (Math.abs(visionDetRet.getLeft() - visionDetRet.getRight()))/2, visionDetRet.getTop() + Math.abs(visionDetRet.getTop() - visionDetRet.getBottom())/2, new TipDismissListener(this));
                        showTips("清晰度不够");
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {
                bitmap.recycle();
            }
        });
    }

    /**
     * Set by the first navigation to the result screen, so that a second server answer cannot
     * start it again.
     */
    public boolean hasNavigated;

    /**
     * Opens the result screen with the match flag and the incoming dog, then releases resources,
     * deletes the saved crops and finishes. isDetecting is set even when navigation has already
     * happened, so preview frames stop being processed.
     */
    private void navigateToSuccess(final boolean isMatch) {
        if (!hasNavigated) {
            hasNavigated = true;
            Intent intent = new Intent(context, DistinguishSuccessActivity.class).putExtra("isMatch", isMatch).
                    putExtra("dog", dog);
            startActivity(intent);
            releaseResources();
            clearCutImages();
            finish();
        }
        isDetecting = true;
    }

    /**
     * Number of non-matching check answers; two are tolerated before a non-match is reported.
     */
    public int distinguishCount = 0;

    /**
     * Uploads the image to be compared with the dog identified by code; mHttpResult handles the
     * answer.
     */
    public final void noseCheck(String code, File imgFile) {
        Log.i("TAG", "noseCheck: ");
        HttpUtil.noseCheck(code, imgFile, new mHttpResult());
    }

    /**
     * Counts status 3 results from the detector, which detectNose uses to limit how often its tip
     * appears.
     */
    public int noseFailCount = 0;
    /**
     * Handles check answers; both paths clear isDistinguishing so the next detected nose can be
     * uploaded.
     */
    class mHttpResult implements HttpResultListener {

        @Override
        public void onFail(int code, String msg) {
            isDistinguishing = false;
            Log.i("TAG", "Distinguis onFail: code=" + code + " msg=" + msg);
        }

        @Override
        public void onSuccess(JSONObject json) {
            isDistinguishing = false;
            // A missing data field reads as false, which counts as a non-match.
            boolean isMatch = json.optBoolean("data");
            Log.i("TAG", "onSuccess:Count distinguish " + distinguishCount);
            // Non-matches are retried: the 1st and 2nd raise distinguishCount to 1 and 2 and
            // resume frame processing, while the 3rd makes it 3 and reports a non-match. A match
            // navigates at once.
            if (!isMatch) {
                distinguishCount++;
                if (distinguishCount <= 2) {
                    isDetecting = false;
                    return;
                }
            }
            navigateToSuccess(isMatch);
        }
    }

    /**
     * Results of the last search; the list is cleared and refilled on each successful answer and
     * passed to the result screen.
     */
    public ArrayList<DogInfo> matchedDogs = new ArrayList<>();
    public final void searchNose(File imgFile) {
        HttpUtil.noseSearch(imgFile, false, new HttpResultListener() {
            @Override
            public void onFail(int code, String msg) {
                isDistinguishing = false;
                // A 500 answer keeps the screen open so another detection can retry; any other
                // failure closes the screen and deletes the saved crops.
                if (code != 500) {
                    finish();
                    clearCutImages();
                }
                Log.i("TAG", "Distinguis onFail: code=" + code + " msg=" + msg);
            }

            @Override
            public void onSuccess(JSONObject json) {
                isDistinguishing = false;
                if (matchedDogs.size() != 0) {
                    matchedDogs.clear();
                }
                // Each data entry becomes a DogInfo built from its code, headImg and same fields;
                // a missing data array leaves the list empty.
                JSONArray data = json.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject folder = data.optJSONObject(i);
                        String code = folder.optString("code");
                        boolean isMatch = folder.optBoolean("same");
                        String headImg = folder.optString("headImg");
                        matchedDogs.add(new DogInfo(code, headImg, isMatch));
                    }
                }
                if (!hasNavigated) {
                    hasNavigated = true;
                    // The result screen treats the search as a match only if the first entry is
                    // marked same; an empty list means no match.
                    DogInfo dog = matchedDogs.isEmpty() ? null : matchedDogs.get(0);
                    Intent intent = new Intent(context, DistinguishSuccessActivity.class).putExtra("isMatch", dog != null && dog.same).
                            putExtra("isSearch", true).putParcelableArrayListExtra("folders", matchedDogs);
                    startActivity(intent);
                    releaseResources();
                    clearCutImages();
                    finish();
                }
                // Stops preview frame processing, as navigateToSuccess does.
                isDetecting = true;
            }
        });
    }

    /**
     * Deletes the whole ACutImg directory that saveCutImage writes into, once a result is handled
     * or a search fails.
     */
    public final void clearCutImages() {
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "ACutImg");
        AppUtils.deleteRecursively(file);
    }

    /**
     * Touches the view only when the text or the visibility differs, which avoids redundant view
     * updates for repeated statuses.
     */
    private void showTips(String msg) {
        if (!msg.equals(tipsView.getText().toString())) {
            tipsView.setText(msg);
        }
        if (tipsView.getVisibility() != View.VISIBLE) {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the native detector, then builds and starts the camera. Model files are copied from
     * raw resources only when they are absent; a non-zero copy result or a failed init closes the
     * screen, and the camera is not started in either case.
     */
    public final void initCamera() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        File dognosecfg = new File(AppUtils.getConfigPath(this));
        if (!dognosecfg.exists()) {
            dognoseConfigResult = AppUtils.copyRawResource(DistinguishActivity.this, R.raw.dognosecfg192, AppUtils.getConfigPath(DistinguishActivity.this));
        }
        File weights = new File(AppUtils.getWeightsPath(this));
        if (!weights.exists()) {
            weightsConfigResult = AppUtils.copyRawResource(DistinguishActivity.this, R.raw.weights60000, AppUtils.getWeightsPath(DistinguishActivity.this));
        }
        Log.i("TAG", "onCreate: " + dognoseConfigResult+"  "+weightsConfigResult);
        if (dognoseConfigResult == 0 && weightsConfigResult == 0) {
            String configPath = AppUtils.getConfigPath(this);
            String weightsPath = AppUtils.getWeightsPath(this);
            int result = DogNoseQc.getInstance().jniInit(configPath, weightsPath);
            // jniInit returning -1 is a failure; any other value is treated as success.
            if (result == -1) {
                Toast.makeText(this, "初始化失败", Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                // The thresholds are set only after a successful init and are passed as fixed
                // values.
                DogNoseQc.getInstance().jniSetQCThresholds(
                        0.5, 0.4, 100.0, 0.03, 1.8, 300.0, 145, 0.20, 0.26, 0.35,
                        192, 192);
            }
            // Enables DetectCallback and onPreviewFrame, which drop frames until this flag is
            // true.
            isInitialized = true;
        } else {
            Toast.makeText(context, "初始化失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cameraListener = new CameraListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPreviewFrame(byte[] nv21, Camera camera, int orientation) {
                Log.i("TAG", "onPreview: "+orientation);
                if (!isInitialized) {
                    return;
                }
                if (isDetecting) {
                    return;
                }
                frameCount++;
                // Keeps the first camera seen when onCameraOpened has not set one yet.
                if (DistinguishActivity.this.camera == null) {
                    DistinguishActivity.this.camera = camera;
                }
                // nanoTime differences throttle detection: with the starting 150 ms interval, a
                // frame that arrives 100 ms after the last detected one is dropped.
                long currentTime = System.nanoTime();
                if (Math.abs(currentTime - lastDetectTime) < detectIntervalNanos) {
                    return;
                }
                lastDetectTime = currentTime;
                // The zero arguments are passed unchanged, and the status returned by running the
                // task adjusts the interval through onDetectStatus.
                DetectTask task = session.detect(nv21, camera, 0, 0, 0, orientation, new DetectCallback());
                int status = task.runner.run(task);
                onDetectStatus(status);
                Log.i("TAG", "onSuccess:checkImgUrl i= " + frameCount);
                // frameCount counts frames since the last detection, throttled ones included, and
                // is only logged.
                frameCount = 0;
            }

            @Override
            public void onCameraClosed() {
                Log.i("TAG", "onCameraClosed: ");
            }

            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
                Log.i("TAG", "onCameraOpened: " + cameraId + "  " + displayOrientation + " " + isMirror);
                DistinguishActivity.this.camera = camera;
            }

            @Override
            public void onCameraError(Exception e) {
                Log.i("TAG", "onCameraError: " + e.getMessage());
            }
        };
        CameraController.CameraConfig config = new CameraController.CameraConfig();
        // Uses the laid-out size of the preview view; before layout both values are 0.
        config.previewSize = new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight());
        config.rotation = getWindowManager().getDefaultDisplay().getRotation();
        config.orientation = rotation != null ? rotation : 0;
        config.mirror = false;
        // Only a SurfaceView or a TextureView can host the preview; any other view throws.
        if (previewView instanceof SurfaceView || previewView instanceof TextureView) {
            config.view = previewView;
            config.listener = cameraListener;
        } else throw new RuntimeException("you must preview on a textureView or a surfaceView");
        if (config.previewSize == null) {
            Log.e("CameraHelper", "previewViewSize is null, now use default previewSize");
        }
        if (config.listener == null) {
            Log.e("CameraHelper", "cameraListener is null, callback will not be called");
        }
        if (config.view == null) {
            throw new RuntimeException("you must preview on a textureView or a surfaceView");
        }
        cameraController = new CameraController(config, null);
        // attach the controller's surface callbacks to the preview view
        View displayView = cameraController.previewDisplayView;
        if (displayView instanceof TextureView) {
            ((TextureView) displayView).setSurfaceTextureListener(cameraController.textureListener);
        } else if (displayView instanceof SurfaceView) {
            ((SurfaceView) displayView).getHolder().addCallback(cameraController.surfaceCallback);
        }
        if (cameraController.isMirror) {
            cameraController.previewDisplayView.setScaleX(-1.0F);
        }
        cameraController.start();
    }

    /**
     * Adapts the throttle interval to detection results. Status 0 shortens it by 10 ms down to a
     * 50 ms floor, any status above 1 lengthens it by 20 ms with no limit, and 1 or below
     * otherwise leaves it unchanged. From 150 ms, ten successes reach 50 ms, and further successes
     * stay there.
     */
    public void onDetectStatus(int status) {
        if (status == 0 && detectIntervalNanos > 50_000_000L) {
            detectIntervalNanos -= 10_000_000L;
        }
        if (status > 1) {
            detectIntervalNanos += 20_000_000L;
        }
    }

    /**
     * Starts at 150 ms between detections.
     */
    public long detectIntervalNanos = 150000000;

    @Override
    public void onPause() {
        super.onPause();
        session.release();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
        isDetecting = false;
        isDistinguishing = false;
        noseFailCount = 0;
    }
}
