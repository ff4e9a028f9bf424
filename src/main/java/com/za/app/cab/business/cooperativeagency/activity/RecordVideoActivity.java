/*
 * Records video of up to 30 seconds from camera 0 into a fixed file, video.mp4 under
 * AppConfig.VIDEO_DIR, plays it back on the same surface and returns the path to the caller. The
 * recorder, camera, mediaPlayer and surfaceHolder fields are shared: initView opens the camera and
 * attaches it to a new recorder, and toggleRecording starts or stops recording. Stopping releases
 * both, so the next start creates them again. The surface callbacks keep surfaceHolder current,
 * and surfaceDestroyed releases every media object. Confirm returns the path with result code 10,
 * and back deletes the file.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.callback.RecordCallback;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.ui.view.CiclePercentView;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.io.File;

public class RecordVideoActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener, RecordCallback {
    private TitleBar2ButtonsView titleBar;
    private SurfaceView surfaceView;//surfaceView对象
    private SurfaceHolder surfaceHolder;//SurfaceHolder对象
    private Camera camera;
    private MediaRecorder recorder;//录制视频的类
    private CiclePercentView countdownView;//顶部圆进度条
    private Button playButton;//播放按钮
    private TextView confirmButton;//确认按钮
    private ImageView previewCover;

    private boolean recording = false;//是否录制
    private boolean playing = false;//是否播放
    /**
     * Counted up once a second by timerTask while recording, capped at 30.
     */
    private int elapsedSeconds = 0;
    //视频地址路径
    private String videoPath;

    private MediaPlayer mediaPlayer;//播放视频的类

    private Handler handler = new Handler();
    private Runnable timerTask = new Runnable() {
        public void run() {
            // For example, at 29 the task raises the count to 30 and reposts, and at 30 it stops
            // reposting, which ends the chain.
            if (elapsedSeconds < 30) {//最多计时30秒
                elapsedSeconds++;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onRecordClick() {
        toggleRecording();
    }

    @Override
    public void onRecordComplete() {
        stopRecording();
        startPlayback();
        confirmButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(confirmButton, View.VISIBLE);
    }


    private void startPlayback() {
        playing = true;
        previewCover.setVisibility(View.GONE);
        // The player is created lazily and reset before setDataSource, so playing again after an
        // earlier playback reuses it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(this, Uri.parse(videoPath));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleRecording() {
        // Playback is stopped and released first, and mediaPlayer is nulled so startPlayback later
        // builds a new player.
        if (playing && mediaPlayer != null) {
            playing = false;
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (!recording) {
            //开始录制
            handler.postDelayed(timerTask, 1000);
            previewCover.setVisibility(View.GONE);//隐藏封面

            try {
                // The recorder is null after a previous stop, so the camera is opened and attached
                // again here; the first recording uses the pair made in initView.
                if (recorder == null) {
                    recorder = new MediaRecorder();
                    camera = Camera.open(0);
                    if (camera != null) {
                        camera.setDisplayOrientation(90);
                        // The camera is unlocked so MediaRecorder can use it, and setCamera has to
                        // come before prepare.
                        camera.unlock();
                        recorder.setCamera(camera);
                    }
                }
                // MediaRecorder needs this order: sources, then output format, then encoders and
                // video settings, then output file, then prepare and start.
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);//设置声音来源
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//设置录制的视频来源
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//设置输出格式
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//设置音频编码
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);//设置视频编码
                recorder.setVideoSize(640, 480);//设置录制视频文件的尺寸
                recorder.setVideoFrameRate(30);//设置录制的视频帧率
                // 3 × 1024 × 1024 = 3,145,728 bits per second.
                recorder.setVideoEncodingBitRate(3 * 1024 * 1024);
                recorder.setOrientationHint(90);//视频旋转角度
                recorder.setMaxDuration(30000); //设置最大录像时间为30000ms
                // Uses the holder saved by the surface callbacks, so the surface must exist before
                // recording starts.
                recorder.setPreviewDisplay(surfaceHolder.getSurface());//设置视频图像的显示于SurfaceView上

                // 设置视频文件输出的路径
                File pathFile = new File(AppConfig.VIDEO_DIR);
                if (!pathFile.exists()) {
                    // mkdir creates only the last directory level of VIDEO_DIR.
                    pathFile.mkdir();
                }
                // Every recording writes to the same video.mp4 and replaces the previous clip.
                videoPath = pathFile + "/video.mp4";
                recorder.setOutputFile(videoPath);
                recorder.prepare(); //准备录制
                recorder.start(); //开始录制

                // Set only after start succeeds, so a failed setup leaves recording false.
                recording = true;
            } catch (Exception e) {
                // On failure the timer is cancelled and the cover image is shown again.
                e.printStackTrace();
                handler.removeCallbacks(timerTask);
                previewCover.setVisibility(View.VISIBLE);
            }

        } else {
            //结束录制
            if (recording) {
                try {
                    // Stopping releases the recorder and camera; the next start reopens the camera
                    // in the branch above.
                    handler.removeCallbacks(timerTask);
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                    // Recorder and camera are released and set to null here, and are created
                    // again when the next recording starts.
                    recorder = null;
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when stopping threw, so the next toggle tries to start a new recording.
            recording = false;
        }
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Does the same teardown as the stop branch of toggleRecording but does not touch the
        // media player.
        if (recording) {
            try {
                handler.removeCallbacks(timerTask);
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recording = false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.play_btn:
                startPlayback();
                break;
            case R.id.rl_animation:
                toggleRecording();
                break;
            case R.id.confirm_btn:
                Intent intent = new Intent();
                // Returns the path under "videoPath" with result code 10; the path is null if
                // nothing was recorded.
                intent.putExtra("videoPath", videoPath);
                setResult(10, intent);
                finish();
                break;
            case R.id.iv_back:
                // Rebuilds the same path that toggleRecording writes to, so leaving through back
                // removes the recorded clip.
                File file = new File(AppConfig.VIDEO_DIR + "/video.mp4");
                if (file.exists()) {
                    file.delete();
                }
                finish();
                break;
        }
    }

    /**
     * 监听
     */
    private void initListener() {
        //三个键的监听
        playButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The countdown view gets this activity as its touch listener.
        countdownView.setTouchListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                // The title bar's back button deletes the clip the same way as iv_back before
                // closing.
                File file = new File(AppConfig.VIDEO_DIR + "/video.mp4");
                if (file.exists()) {
                    file.delete();
                }
                finish();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        countdownView = findViewById(R.id.view_countdown);
        confirmButton = findViewById(R.id.confirm_btn);
        surfaceView = findViewById(R.id.surface_view);//初始化surfaceView控件
        previewCover = findViewById(R.id.iv_preview_cover);
        playButton = findViewById(R.id.play_btn);//初始化播放按钮

        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);//为holder添加Callback监听器
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The countdown is given 31000 ms, while the recorder's maximum duration is 30000 ms.
        countdownView.setCountdownTime(31000);
        titleBar.setCenterText("视频录制");

        //实例化MediaRecorder()对象
        if (recorder == null) {
            recorder = new MediaRecorder();
        }

        // Opens camera 0 at startup; the first recording reuses this camera because recorder is
        // already non-null.
        camera = Camera.open(0);
        if (camera != null) {
            camera.setDisplayOrientation(90);
            camera.unlock();//unlock camera as to, say, the media recorder
            recorder.setCamera(camera);//camera or null if you want to set the camera later. call before prepare()
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cover image returns on resume unless a recording is running.
        if (!recording) {
            previewCover.setVisibility(View.VISIBLE);//显示背景图

        }
    }

    /*
     * surface 格式或尺寸变化时调用的方法
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHolder = holder;
    }

    /*
     * surfaceView创建时调用的方法
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    /*
     * surfaceView销毁时调用的方法
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the recorder, camera and player and clears their fields, so later use must
        // create them again.
        surfaceView = null;
        surfaceHolder = null;
        handler.removeCallbacks(timerTask);

        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
