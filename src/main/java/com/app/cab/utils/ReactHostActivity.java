package com.app.cab.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.za.app.cab.activity.React.RN;

/**
 * Stand-in host for the React Native screens, since React Native (its runtime and the JS bundle)
 * can't run here. Navigator starts it with the intent extra "rn" (an {@link RN}: the screen's
 * module name, club and args), which stays in the intent for the native modules to read
 * (DataTransferModule.dataToJS); the screen shows the module name.
 */
public class ReactHostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RN rn = (RN) getIntent().getSerializableExtra("rn");
        TextView moduleText = new TextView(this);
        moduleText.setGravity(Gravity.CENTER);
        moduleText.setText(rn != null ? rn.getComponentName() : "");
        setContentView(moduleText);
    }
}
