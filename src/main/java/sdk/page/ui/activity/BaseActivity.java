package sdk.page.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.valberex.dognosesdk.sdkUtil.DogNoseQc;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SDK's screens: {@link #context} is the screen itself, and
 * {@link #checkPermissions(String[], int)} asks for what is not granted yet and reports the outcome
 * to {@link #onPermissionResult(int, boolean)}; {@link #releaseResources()} frees the nose
 * detector before the screen hands over to the next one.
 */
public abstract class BaseActivity extends Activity {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /** Reports at once when everything is granted, otherwise after the user has answered. */
    public void checkPermissions(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionResult(requestCode, true);
        } else {
            requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        onPermissionResult(requestCode, granted);
    }

    /** Frees the nose detector's model. */
    public void releaseResources() {
        DogNoseQc.getInstance().jniDeInit();
    }

    public abstract void onPermissionResult(int requestCode, boolean success);
}
