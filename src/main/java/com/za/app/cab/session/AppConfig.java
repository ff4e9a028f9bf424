package com.za.app.cab.session;

import android.os.Environment;

/**
 * App-wide settings: the server base URLs, the web pages the app opens and the local folders it
 * writes to.
 * <p>
 * baseUrl is a setting. In debug mode RetrofitFactory replaces it with the value stored under the
 * prefs key "BASE_URL_CKU" (and registerCardBaseUrl with "REGISTER_CARD_BASE_URL"), so a run or a
 * test points the app at its server by writing that key. The defaults below are placeholders on
 * the reserved .example domain; they don't resolve.
 */
public class AppConfig {

    /** Debug build: logs requests and lets RetrofitFactory read the base URLs from prefs. */
    public static boolean isDebug = true;

    /** The default server; the primary CodePush key goes with it. */
    public static final String primaryBaseUrl = "https://api.petclub.example/";
    public static String baseUrl = primaryBaseUrl;
    public static String registerCardBaseUrl = "https://card.petclub.example/";
    public static final String primaryCodePushKey = "";
    public static final String secondaryCodePushKey = "";

    /** The verify-code image lives under caibmobile/ like the login endpoints. */
    public static final boolean isNewPath = true;
    public static final boolean isCaibPath = true;
    /** Shows the current server address as the home announcement. */
    public static final boolean announcementEnabled = false;

    public static final int LOAD_TYPE_INIT = 0;
    public static final int LOAD_TYPE_RELOAD = 1;

    // Web pages
    private static final String WEB_URL = "https://m.petclub.example/";
    public static final String AGREEMENT_URL = WEB_URL + "agreement.html";
    public static final String PRIVACY_POLICY_URL = WEB_URL + "privacy.html";
    public static final String HELP_URL = WEB_URL + "help.html";
    public static final String APPLY_NOTICE_URL = WEB_URL + "notice/apply.html";
    public static final String MEMBER_NOTICE_URL = WEB_URL + "notice/member.html";
    public static final String CHAMPION_APPLY_NOTICE_URL = WEB_URL + "notice/champion.html";
    public static final String CERTIFICATE_REPLACE_NOTICE_URL = WEB_URL + "notice/certificateReplace.html";
    /** Substrings WebViewActivity looks for in the page it shows. */
    public static final String EXAM_URL = "/exam/";
    public static final String TITLE_VISIBLE_URL = "/titleVisible/";
    public static final String STARKENNEL_SUB_URL = "/starKennel/";
    public static final String groomRuleUrl = WEB_URL + "groom/rule.html";
    public static final String GROOM_FIRST_URL = WEB_URL + "groom/standard1.html";
    public static final String GROOM_SECOND_URL = WEB_URL + "groom/standard2.html";
    public static final String GROOM_THIRD_URL = WEB_URL + "groom/standard3.html";
    public static final String GROOM_FOURTH_URL = WEB_URL + "groom/standard4.html";
    public static final String GROOM_FIFTH_URL = WEB_URL + "groom/standard5.html";
    public static final String GROOM_NURSE_FIRST_URL = WEB_URL + "groomNurse/standard1.html";
    public static final String GROOM_NURSE_SECOND_URL = WEB_URL + "groomNurse/standard2.html";
    public static final String GROOM_NURSE_THIRD_URL = WEB_URL + "groomNurse/standard3.html";
    public static final String GROOM_NURSE_FOURTH_URL = WEB_URL + "groomNurse/standard4.html";
    public static final String TRAIN_FIRST_URL = WEB_URL + "train/standard1.html";
    public static final String TRAIN_THIRD_URL = WEB_URL + "train/standard3.html";
    public static final String TRAINER_FIRST_URL = WEB_URL + "trainer/standard1.html";
    public static final String TRAINER_THIRD_URL = WEB_URL + "trainer/standard3.html";
    public static final String PARTNER_TRAINER_FIRST_URL = WEB_URL + "partnerTrainer/standard1.html";
    public static final String EXAMINER_FIRST_URL = WEB_URL + "examiner/standard1.html";
    public static final String COMMON_SECOND_URL = WEB_URL + "common/standard2.html";

    // Local folders (each ends with "/") and file names
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cab/";
    public static final String cacheDir = APP_DIR + "cache/";
    public static final String IMAGE_DIR = APP_DIR + "image/";
    public static final String IMAGE_CACHE_DIR = cacheDir + "image/";
    public static final String IMAGE_SAVE_PATH = APP_DIR + "save/";
    public static final String UPLOAD_IMAGE_DIR = cacheDir + "upload/";
    public static final String TEMP_DIR = cacheDir + "temp/";
    // Camera shots and crops go straight into the app's folder, the one the app makes at start.
    public static final String PHOTO_DIR = APP_DIR;
    public static final String VIDEO_DIR = APP_DIR + "video/";
    public static final String SHARE_DIR = APP_DIR + "share/";
    public static final String DOWNLOAD_DIR = APP_DIR + "download/";
    public static final String IMAGE_FILE_NAME = "image.jpg";
    public static final String IMAGE_NAME = "pet.jpg";
    public static final String IMAGE_SAVE_NAME = "cover.jpg";
    public static final String AVATAR_FILE_NAME = "avatar.jpg";
    public static final String UPLOAD_IMAGE_NAME = "upload.jpg";
    public static final String TEMP_FILE_NAME = "temp.jpg";
    public static final String CAMERA_PHOTO_NAME = "camera.jpg";
}
