package sdk.page.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewTreeObserver;

import com.valberex.dognosesdk.activity.DistinguishActivity;

/**
 * Once the preview view has its size: starts the light sensor and asks for the camera (the camera
 * starts in onPermissionResult, request code 1).
 */
public class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final DistinguishActivity activity;

    public PreviewLayoutListener(DistinguishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Sensor light = activity.sensorManager != null ? activity.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) : null;
        if (light != null) {
            activity.sensorManager.registerListener(activity.sensorListener, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
        activity.checkPermissions(DistinguishActivity.PERMISSIONS, 1);
    }
}
