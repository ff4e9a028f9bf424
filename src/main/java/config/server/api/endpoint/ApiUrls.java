package config.server.api.endpoint;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The SDK server's endpoints. The server's base URL is a setting: the host app writes it under
 * {@link #KEY_SERVER_URL} in the preferences file {@link #PREFS_NAME}, and the SDK reads it when it
 * is started ({@link #init(Context)}). Until then the URLs point at a placeholder on the reserved
 * .example domain, which doesn't resolve.
 */
public class ApiUrls {

    public static final String PREFS_NAME = "dognosesdk";
    public static final String KEY_SERVER_URL = "SERVER_URL";
    private static final String DEFAULT_SERVER = "https://dognose-sdk.example/";

    public static String server;
    public static String appKeyUrl;
    public static String addDogFilesUrl;
    public static String noseCheckUrl;
    public static String noseLivenessUploadUrl;
    public static String catchTimeOutUrl;
    public static String resetDogFilesUrl;
    public static String noseSearchUrl;
    public static String noseSearchC20Url;

    static {
        setServer(DEFAULT_SERVER);
    }

    /** Reads the server setting of the host app, if it has one. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String url = prefs.getString(KEY_SERVER_URL, null);
        if (!TextUtils.isEmpty(url)) {
            setServer(url);
        }
    }

    public static void setServer(String baseUrl) {
        server = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        appKeyUrl = server + "dognose/app/appKey";
        addDogFilesUrl = server + "dognose/dog/addFiles";
        noseCheckUrl = server + "dognose/nose/check";
        noseLivenessUploadUrl = server + "dognose/nose/liveness";
        catchTimeOutUrl = server + "dognose/dog/catchTimeOut";
        resetDogFilesUrl = server + "dognose/dog/resetFiles";
        noseSearchUrl = server + "dognose/nose/search";
        noseSearchC20Url = server + "dognose/nose/searchC20";
    }
}
