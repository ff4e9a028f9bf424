package com.za.app.cab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A3: the launcher chain lands on the main screen, whose routes open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String MAIN = "com.za.app.cab.activity.MainActivity";
    private StartHost host;

    @Before
    public void start() throws Exception {
        host = new StartHost(new File("src/test/resources/start/sample"));
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void landsOnMainAndFollowsRoutes() throws Exception {
        host.startToScreen(MAIN);
        assertEquals(MAIN, host.activity().getClass().getName());
        assertTrue(host.backend.getRequests().toString(), host.backend.getRequests().toString().contains("/oa-web/api/v1/dict/types/coupon_switch/values/sell"));

        // A deep link handed to the running main screen opens its screen.
        host.nextStarted();
        host.newIntent(new Intent().putExtra("type", "member"));
        assertEquals("com.za.app.cab.business.member.activity.MemberCenterActivity",
                host.nextStarted().getComponent().getClassName());

        // A tab route switches the tab: the personal centre is added and shown.
        host.newIntent(new Intent().putExtra("type", "goPersonal"));
        host.idle();
        androidx.fragment.app.Fragment personal = ((androidx.fragment.app.FragmentActivity) host.activity())
                .getSupportFragmentManager().findFragmentByTag("HomePersonalCenterFragment");
        assertTrue(personal != null && personal.isVisible());
    }
}
