package com.za.app.cab.activity.advertising;

import android.app.Activity;
import android.os.Bundle;

import com.za.app.cab.wxapi.WeiXinUtils;

/**
 * Opens the club's WeChat mini-program after a questionnaire-goods payment, then closes.
 */
public class LaunchWXMiniProgramActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinUtils.getInstance(this);
        WeiXinUtils.launchMiniProgram("YOUR_MINI_PROGRAM_ID", "");
        finish();
    }
}
