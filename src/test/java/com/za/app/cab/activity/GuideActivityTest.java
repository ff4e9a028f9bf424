package com.za.app.cab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.za.app.cab.StartHost;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A2: the first-run guide is swiped through; its button on the last page ends the first run and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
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

    @Test
    public void lastPageButtonEndsTheFirstRun() throws Exception {
        assertTrue(UserManager.getInstance().needShowGuide());
        // As the splash opens it on the first run.
        Activity guide = host.open("com.za.app.cab.activity.GuideActivity", "");
        assertFalse(host.visibleTexts().contains("立即体验"));
        assertTrue(host.swipeForward());
        assertFalse(host.visibleTexts().contains("立即体验"));
        assertTrue(host.swipeForward());
        assertFalse(host.swipeForward());

        assertTrue(host.clickText(guide.getWindow().getDecorView(), "立即体验"));
        assertEquals(MainActivity.class.getName(), host.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(UserManager.getInstance().needShowGuide());
    }
}
