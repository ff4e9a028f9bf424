// Stand-in for react-native-wechat's WeChatModule (com.theweflex.react, npm only, not served here):
// handleIntent hands a WeChat callback intent to the JS WeChat module's instances; they live in the
// React Native host, which can't run here, so there is none to hand it to.
package com.theweflex.react;

import android.content.Intent;

public class WeChatModule {
    public static void handleIntent(Intent intent) {
    }
}
