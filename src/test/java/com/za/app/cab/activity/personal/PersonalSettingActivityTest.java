/*
 * Checks the settings screen's update check, update download, failed download and debug notice
 * against a local server. The update check depends on state shared through the UserManager
 * singleton: whether a version has been fetched and which version is stored. setUp and tearDown
 * both clear the fetched flag, and tearDown also resets the static debug flag, so neither carries
 * from one test into the next. openUpdateDialog stores a newer version whose download URL points
 * at the test server and returns the screen with its update dialog showing; two tests continue
 * from there.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * B2: settings, opened from the personal centre; "check for update" fetches the version and says it
 * is current; with a newer version, "update now" downloads the apk from the server and asks to
 * install it. In debug mode the title's right button opens the debug notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalSettingActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b2");
        // As in a fresh start: no earlier test's screen has fetched the version yet.
        UserManager.getInstance().setVersionFetched(false);
    }

    @After
    public void tearDown() {
        // isDebug is static, so leaving it true would put later tests in debug mode.
        AppConfig.isDebug = false;
        UserManager.getInstance().setVersionFetched(false);
        Personal1Backend.stop(backend);
    }

    @Test
    public void checksForUpdateAndLogsOut() throws Exception {
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("设置") && shown.contains("退出登录"));

        // With nothing fetched yet, the check asks the server for the version.
        activity.findViewById(com.za.app.cab.R.id.checkUpdateRow).performClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/version/getVersion.do");
        // The reply arrives later, so the test waits for the up-to-date toast.
        Personal1Backend.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(com.za.app.cab.R.id.logoutButton).performClick();
        // Logging out finishes settings with result 1.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** Settings, where the start's version check found a newer version whose apk is on the server; its dialog shows. */
    private PersonalSettingActivity openUpdateDialog() throws Exception {
        AppVersionModel version = new AppVersionModel();
        // The stored version 9.9.9 is the one the update dialog offers.
        version.setVersionName("9.9.9");
        // getBaseUrl() is joined without a slash, so it must end in one; the result is the path
        // requested below, /download/cab-9.9.9.apk.
        version.setUrl(backend.getBaseUrl() + "download/cab-9.9.9.apk");
        UserManager.getInstance().setAppVersion(version);
        // Marks the start's fetch as done, so the check sees the stored version.
        UserManager.getInstance().setVersionFetched(true);
        // Storage permissions are granted before the screen is built, so the update flow finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        activity.findViewById(com.za.app.cab.R.id.checkUpdateRow).performClick();
        // The dialog may appear after the click returns, so the test waits until one is showing.
        Personal1Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Personal1Backend.texts(update.getWindow().getDecorView()).contains("立即更新"));
        return activity;
    }

    @Test
    public void updateDownloadsTheApkAndAsksToInstallIt() throws Exception {
        PersonalSettingActivity activity = openUpdateDialog();
        ShadowDialog.getLatestDialog().findViewById(com.za.app.cab.R.id.btn_update_confirm).performClick();
        // Fails unless the apk was requested from the test server.
        Personal1Backend.request(backend, "/download/cab-9.9.9.apk");
        Personal1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The install intent views the file with the Android package MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading back the intent's URI must give exactly this text, so the installer is handed
        // the downloaded content byte for byte.
        try (InputStream apk = activity.getContentResolver().openInputStream(install.getData())) {
            assertEquals("PK\003\004 cab 9.9.9 update package\n", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void updateWithoutNetworkGivesTheButtonsBack() throws Exception {
        openUpdateDialog();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network, so the download is expected to fail.
        shadowOf(network).setActiveNetworkInfo(null);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(com.za.app.cab.R.id.btn_update_confirm).performClick();
        // Lets the failure be handled before the toast and buttons are checked.
        Personal1Backend.settle();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // After the failure, both the update and close buttons are visible again, so the user can
        // retry or leave.
        assertEquals(View.VISIBLE, update.findViewById(com.za.app.cab.R.id.btn_update_confirm).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(com.za.app.cab.R.id.iv_close).getVisibility());
    }

    @Test
    public void showsDebugNotice() throws Exception {
        // Set before the screen is built so it starts in debug mode; tearDown resets it.
        AppConfig.isDebug = true;
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        // In debug mode the window also shows the 切换 label.
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("切换"));
        ((TitleBar2ButtonsView) activity.findViewById(com.za.app.cab.R.id.titleBar)).getAction().onRightButtonClick();
        // The title bar's right-button handler is invoked directly above rather than through a
        // click, and the notice it opens is the latest dialog.
        Dialog notice = ShadowDialog.getLatestDialog();
        String shown = Personal1Backend.texts(notice.getWindow().getDecorView());
        assertTrue(shown, shown.contains("提示") && shown.contains("当前为调试模式") && shown.contains("知道了"));
        notice.findViewById(com.za.app.cab.R.id.btn_dialog_confirm).performClick();
        // Confirming dismisses the notice.
        assertFalse(notice.isShowing());
    }
}
