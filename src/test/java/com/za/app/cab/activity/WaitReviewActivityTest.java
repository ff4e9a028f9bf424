/*
 * Opens the waiting screen directly through StartHost and checks that its notice text is on
 * screen.
 */
package com.za.app.cab.activity;

import static org.junit.Assert.assertTrue;

import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A9: the "coming soon" screen shows its notice. */
@RunWith(RobolectricTestRunner.class)
public class WaitReviewActivityTest {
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
    public void showsComingSoon() throws Exception {
        // The empty second argument gives the screen no extras, and the notice still shows without
        // any.
        host.open("com.za.app.cab.activity.newB.WaitReviewActivity", "");
        assertTrue(host.visibleTexts().contains("敬请期待"));
    }
}
