/*
 * Opens a camera and shows its preview in the screen's view. Every NV21 frame goes to the listener
 * together with the display orientation. Preview binding happens in attachPreview, which both
 * start and the surface callbacks call, so the camera and the surface can become ready in either
 * order. When the surface is destroyed the camera is stopped, and release also drops the listener
 * and the view. The public methods and attachPreview share one lock.
 */
package camera.preview.core.helper;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.util.List;

import app.camera.CameraPreviewHelper;

/**
 * Runs the back camera (or the camera asked for) into a TextureView or SurfaceView and hands every
 * preview frame to the {@link CameraListener}. The screen attaches {@link #textureListener} or
 * {@link #surfaceCallback} to {@link #previewDisplayView}, then calls {@link #start()}.
 */
public class CameraController {

    private static final String TAG = "CameraController";

    /** What the screen asks for. */
    public static class CameraConfig {
        /** The size of the preview view (0×0 before layout). */
        public Point previewSize;
        /** The display's rotation (Surface.ROTATION_*). */
        public int rotation;
        /** Extra orientation of the frames, in degrees. */
        public int orientation;
        public boolean mirror;
        /** A TextureView or SurfaceView. */
        public View view;
        public CameraListener listener;
    }

    public View previewDisplayView;
    public boolean isMirror;

    /**
     * Null means the first back-facing camera is used.
     */
    private final Integer specificCameraId;
    /**
     * May be null or 0x0 before layout, in which case start assumes a 16:9 ratio.
     */
    private final Point previewViewSize;
    private final int extraOrientation;
    private CameraListener listener;
    private Camera camera;
    private int cameraId;
    /**
     * Set by start and read by the preview callback on every frame.
     */
    private int displayOrientation;
    /**
     * Set by the constructor or by the availability callback, and cleared when the texture is
     * destroyed.
     */
    private SurfaceTexture surfaceTexture;
    private SurfaceHolder surfaceHolder;

    public final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surfaceTexture = texture;
            // Binds only if start has already opened the camera; otherwise start binds this
            // texture itself.
            attachPreview();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // The camera is stopped before the texture goes away, so it no longer draws into it.
            stop();
            surfaceTexture = null;
            // Returning true lets the TextureView release the texture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            // Binds only if the camera is already open; otherwise start binds this holder itself.
            attachPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is stopped before the holder is cleared, so it no longer draws into a
            // destroyed surface.
            stop();
            surfaceHolder = null;
        }
    };

    public CameraController(CameraConfig config, Integer specificCameraId) {
        this.previewDisplayView = config.view;
        this.isMirror = config.mirror;
        this.previewViewSize = config.previewSize;
        this.extraOrientation = config.orientation;
        this.listener = config.listener;
        this.specificCameraId = specificCameraId;
        // A texture that already exists is taken now, because its availability callback may have
        // fired before textureListener was attached.
        if (previewDisplayView instanceof TextureView && ((TextureView) previewDisplayView).isAvailable()) {
            surfaceTexture = ((TextureView) previewDisplayView).getSurfaceTexture();
        } else if (previewDisplayView instanceof SurfaceView) {
            surfaceHolder = ((SurfaceView) previewDisplayView).getHolder();
        }
    }

    /** Opens the camera and starts the preview. */
    public synchronized void start() {
        // A second start while the camera is open does nothing; call stop first to reopen it.
        if (camera != null) {
            return;
        }
        try {
            cameraId = specificCameraId != null ? specificCameraId : backCameraId();
            camera = Camera.open(cameraId);
            // The helper's angle plus the extra orientation, wrapped to 0-359; for example, 90
            // plus 270 gives 0.
            displayOrientation = (CameraPreviewHelper.getInstance().getDisplayOrientation(previewDisplayView.getContext(), cameraId)
                    + extraOrientation) % 360;
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null && !sizes.isEmpty()) {
                // Long side over short side, so portrait and landscape views give the same ratio;
                // for example, 1080x1920 gives about 1.78.
                float rate = previewViewSize != null && previewViewSize.x > 0 && previewViewSize.y > 0
                        ? Math.max(previewViewSize.x, previewViewSize.y) / (float) Math.min(previewViewSize.x, previewViewSize.y)
                        : 16f / 9f;
                Camera.Size size = CameraPreviewHelper.getInstance().getPreviewSize(sizes, 1000, rate);
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only when the camera lists it, so setParameters is not
            // handed a mode it does not support.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (listener != null) {
                        listener.onPreviewFrame(data, camera, displayOrientation);
                    }
                }
            });
            // Binds whichever surface already exists; a surface that appears later is bound by its
            // callback.
            attachPreview();
            camera.startPreview();
            if (listener != null) {
                listener.onCameraOpened(camera, cameraId, displayOrientation, isMirror);
            }
        } catch (Exception e) {
            Log.e(TAG, "start camera", e);
            // The half-opened camera is released and camera is reset to null, so the early return
            // above does not block a later start.
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            if (listener != null) {
                listener.onCameraError(e);
            }
        }
    }

    /** Stops the preview and closes the camera. */
    public synchronized void stop() {
        if (camera == null) {
            return;
        }
        // The frame callback is cleared before the preview stops, so no frame reaches the listener
        // after close.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (listener != null) {
            listener.onCameraClosed();
        }
    }

    /** Closes the camera for good. */
    public synchronized void release() {
        // Once the listener and view are dropped, no further frames or events reach the screen.
        stop();
        listener = null;
        previewDisplayView = null;
    }

    private synchronized void attachPreview() {
        if (camera == null) {
            return;
        }
        try {
            // When both a texture and a holder are set, the texture wins.
            if (surfaceTexture != null) {
                camera.setPreviewTexture(surfaceTexture);
            } else if (surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
        } catch (Exception e) {
            // A failed bind is only logged; start still goes on to startPreview.
            Log.e(TAG, "attach preview", e);
        }
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // Falls back to 0 when no camera faces back, for example on a device with only a front
        // camera.
        return 0;
    }
}
