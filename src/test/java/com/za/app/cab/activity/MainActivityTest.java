/*
 * Drives the main screen against three server data folders: the sample one for routes and tabs, a
 * returning user's one for the update, sync and sample prompts, and an expired one for a rejected
 * token. Each test builds a StartHost on its folder, opens the main screen through it, and asserts
 * on visible texts, started intents and fragments. UserManager keeps the version check's result
 * beyond a single test. Setup therefore saves that result, and teardown restores it after stopping
 * the host.
 */
package com.za.app.cab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.activity.React.RN;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.za.app.cab.business.member.bean.MemberSynchronousSelectBean;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A3: the launcher chain lands on the main screen, whose routes and bottom bar switch its screens,
 * and which asks to update and to sync; an expired token sends the user back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The class name is used both to open the main screen by name and to find its intent among the
     * started ones.
     */
    private static final String MAIN = "com.za.app.cab.activity.MainActivity";
    private StartHost host;

    // The version check's result lives in UserManager, which outlasts a test.
    private AppVersionModel versionBefore;
    private boolean fetchedBefore;

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
        // These are read before any test step runs, so teardown can put back exactly this state
        // whatever the test changed.
        versionBefore = UserManager.getInstance().getAppVersion();
        fetchedBefore = UserManager.getInstance().isVersionFetched();
    }

    @After
    public void stop() {
        host.stop();
        // Restoring after stop keeps a version fetched or put off in one test from hiding or
        // showing the update prompt in the next.
        UserManager.getInstance().setAppVersion(versionBefore);
        UserManager.getInstance().setVersionFetched(fetchedBefore);
    }

    /** A returning user's server: a newer version, a membership to sync, unbound DNA samples. */
    private void returningServer() throws Exception {
        // The host built in setup is stopped first, so only one server runs at a time. Teardown
        // then stops the replacement host.
        host.stop();
        host = new StartHost(new File("src/test/resources/start/returning"));
    }

    @Test
    public void landsOnMainAndFollowsRoutes() throws Exception {
        host.startToScreen(MAIN);
        assertEquals(MAIN, host.activity().getClass().getName());
        assertTrue(host.backend.getRequests().toString(), host.backend.getRequests().toString().contains("/oa-web/api/v1/dict/types/coupon_switch/values/sell"));

        // A deep link handed to the running main screen opens its screen.
        host.nextStarted();
        // The intent left by the start chain is taken off first, so the nextStarted below returns
        // the one this deep link starts.
        host.newIntent(new Intent().putExtra("type", "member"));
        assertEquals("com.za.app.cab.business.member.activity.MemberCenterActivity",
                host.nextStarted().getComponent().getClassName());

        // A tab route switches the tab: the personal centre is added and shown.
        host.newIntent(new Intent().putExtra("type", "goPersonal"));
        // Fragment transactions are committed asynchronously, so idling runs them before the
        // fragment is looked up by its tag.
        host.idle();
        androidx.fragment.app.Fragment personal = ((androidx.fragment.app.FragmentActivity) host.activity())
                .getSupportFragmentManager().findFragmentByTag("HomePersonalCenterFragment");
        assertTrue(personal != null && personal.isVisible());

        // A tap on the bottom bar's first tab brings the breeder home back.
        host.activity().findViewById(R.id.tab_breeder).performClick();
        host.idle();
        FragmentManager fragments = ((FragmentActivity) host.activity()).getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("HomeProfessionalBreederFragment").isVisible());
        // The same personal centre instance is checked again, to prove the tab switch hid it and
        // did not just show the breeder home as well.
        assertFalse(personal.isVisible());
        assertTrue(host.activity().findViewById(R.id.tab_breeder).isSelected());
    }

    @Test
    public void newerServerVersionPromptsOnceUntilPutOff() throws Exception {
        returningServer();
        // Both storage permissions are granted before the main screen opens, and only in this
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.consentGiven();
        host.settle();
        host.open(MAIN, "");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("发现新版本"));
        assertTrue(host.visibleTexts().contains("立即更新"));
        assertTrue(host.clickDialogText("以后再说"));
        assertFalse(host.visibleTexts().contains("发现新版本"));

        // Put off once, the same version asks no more.
        host.open(MAIN, "");
        // This is a fresh main screen. The prompt staying away shows that putting it off is
        // remembered for this version, not just for the screen that was closed.
        assertFalse(host.visibleTexts().contains("发现新版本"));
    }

    @Test
    public void loggedInMemberIsAskedToSyncAndToldOfUnboundSamples() throws Exception {
        returningServer();
        host.consentGiven();
        // The logged-in user comes from the shared user.json file, read as UTF-8 text and handed
        // to login.
        host.login(new String(Files.readAllBytes(new File("src/test/resources/start/user.json").toPath()), StandardCharsets.UTF_8));
        host.settle();
        host.open(MAIN, "");
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("您有2份DNA采样尚未绑定犬只"));
        assertTrue(texts.contains("我知道了"));
        assertTrue(texts.contains("您的会员有效期与犬舍有效期不一致，是否前往同步？"));

        assertTrue(host.clickDialogText("去同步"));
        Intent sync = host.nextStarted();
        assertEquals("com.za.app.cab.business.member.activity.SynchronousMemberDateActivity", sync.getComponent().getClassName());
        // The sync screen receives the membership data as a serialized bean; its end date comes
        // from the returning server's data.
        assertEquals("2025-06-30", ((MemberSynchronousSelectBean) sync.getSerializableExtra("memberSynchronousSelectBean")).getMemberEndDate());
    }

    @Test
    public void expiredTokenLogsOutAndOpensLogin() throws Exception {
        // This follows the same pattern as returningServer, but uses the expired folder, whose
        // answers leave the user logged out.
        host.stop();
        host = new StartHost(new File("src/test/resources/start/expired"));
        host.consentGiven();
        host.login(new String(Files.readAllBytes(new File("src/test/resources/start/user.json").toPath()), StandardCharsets.UTF_8));
        host.open(MAIN, "");
        host.settle();
        assertFalse(UserManager.getInstance().isLogin());
        Intent main = host.nextStarted();
        // The logout starts more than one screen, so started intents are skipped until one aimed
        // at the main screen appears.
        while (!MAIN.equals(main.getComponent().getClassName())) {
            main = host.nextStarted();
        }
        // Handing that intent back to the running main screen makes it start the React Native
        // login, which is identified by the RN extra's component name.
        host.newIntent(main);
        assertEquals("Login", ((RN) host.nextStarted().getSerializableExtra("rn")).getComponentName());
    }
}
