package com.za.app.cab.activity.React;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.za.app.cab.StartHost;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * R1: the React Native screens reach the app through DataTransferModule, registered by
 * DataTransferPackage and called here as the JavaScript of the host screen calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTransferModuleTest {
    private StartHost host;

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
        host.consentGiven();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The module of the React Native screen now shown, as its host registers it. */
    private DataTransferModule moduleOf(Activity screen) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(screen);
        return (DataTransferModule) new DataTransferPackage(null).createNativeModules(context).get(0);
    }

    @Test
    public void loginScreenHandsTheUserBack() throws Exception {
        // The dog profile's certificate tab asks for a login first (the RN screen "Login").
        Activity profile = host.open("com.za.app.cab.activity.homepage.HomePageDogInfoActivity", "dogId=1001");
        assertTrue(host.clickText(profile.getWindow().getDecorView(), "电子证书"));
        Intent login = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("Login", ((RN) login.getSerializableExtra("rn")).getComponentName());
        Activity loginScreen = host.open(login);

        moduleOf(loginScreen).closeActivityFromJS("{\"id\":\"u1001\",\"name\":\"王明\",\"token\":\"sample-token\",\"clubType\":\"cku\"}", "Login");
        assertEquals(16, shadowOf(loginScreen).getResultCode());
        assertTrue(loginScreen.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("sample-token", UserManager.getInstance().getUser().getToken());

        // A renewed token from JavaScript replaces the stored one; removeUser logs out.
        DataTransferModule module = moduleOf(loginScreen);
        module.SynchronizeToken("{\"token\":\"renewed-token\"}");
        assertEquals("renewed-token", UserManager.getInstance().getUser().getToken());
        module.removeUser();
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void opensANativeScreenByClassName() throws Exception {
        Activity rnScreen = host.open("com.app.cab.utils.ReactHostActivity", "");
        moduleOf(rnScreen).startActivityFromJS("com.za.app.cab.activity.VideoWebViewActivity", "sample-token", "rn", "CloseRN");
        Intent next = host.nextStarted();
        assertEquals("com.za.app.cab.activity.VideoWebViewActivity", next.getComponent().getClassName());
        assertEquals("rn", next.getStringExtra("from"));
        assertEquals("sample-token", next.getStringExtra("params"));
        assertTrue(rnScreen.isFinishing());

        // A6: the video page it opened shows its web view; back closes it.
        Activity video = host.open(next);
        android.webkit.WebView web = video.findViewById(com.za.app.cab.R.id.web_view);
        video.onBackPressed();
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertTrue(video.isFinishing());
    }
}
