/*
 * Drives the launcher through a StartHost built on the sample start data. Each test opens the
 * launcher, answers the privacy dialog, then advances the clock to see whether the splash screen
 * starts the guide screen and finishes.
 */
package com.za.app.cab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** A2: the launcher asks for privacy consent, counts down and opens the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
    public void consentThenCountdownOpensTheGuide() throws Exception {
        host.openLauncher();
        assertEquals("com.za.app.cab.activity.SplashActivity", host.activity().getClass().getName());
        assertTrue(host.visibleTexts().contains("个人隐私保护指引"));

        assertTrue(host.clickDialogText("同意"));
        // One second after consent nothing has started yet. After four seconds in total the guide
        // intent is there, so the countdown ends between the one-second and four-second marks.
        host.advance(Duration.ofSeconds(1));
        assertNull(host.nextStarted());
        host.advance(Duration.ofSeconds(3));
        Intent next = host.nextStarted();
        assertEquals("com.za.app.cab.activity.GuideActivity", next.getComponent().getClassName());
        assertTrue(host.activity().isFinishing());
    }

    @Test
    public void declineLeavesTheApp() throws Exception {
        host.openLauncher();
        // Declining finishes the splash screen at once. Five seconds later nothing has started, so
        // the countdown that would open the guide never runs.
        assertTrue(host.clickDialogText("退出"));
        assertTrue(host.activity().isFinishing());
        host.advance(Duration.ofSeconds(5));
        assertNull(host.nextStarted());
    }
}
