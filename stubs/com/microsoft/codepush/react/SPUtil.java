// Stand-in for code push's preference helper (react-native-code-push, npm only, not served here):
// saveString keeps a string in the app's code push preferences.
package com.microsoft.codepush.react;

import android.content.Context;

public class SPUtil {
    private static final String PREFS_NAME = "CodePush";

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
