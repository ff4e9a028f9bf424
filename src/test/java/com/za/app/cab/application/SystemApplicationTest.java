/*
 * Checks that the application sends nothing before the privacy notice is agreed to. Once it is
 * agreed, the test checks that the version request goes first with the app's version name and that
 * UserManager records the fetched version and keeps the guide flag set.
 */
package com.za.app.cab.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.za.app.cab.StartHost;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

/** A1: the application starts its services once the privacy notice is agreed to. */
@RunWith(RobolectricTestRunner.class)
public class SystemApplicationTest {
    private StartHost host;

    @Before
    public void start() throws Exception {
        // The host is built from the sample resources with consent not yet given.
        host = new StartHost(new File("src/test/resources/start/sample"));
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void consentStartsServicesAndChecksTheVersion() throws Exception {
        // Before consent nothing is sent.
        assertEquals(0, host.backend.getRequests().size());
        host.consentGiven();
        // Settling lets the version request and its answer finish before they are inspected.
        host.settle();
        // Index 0: the version check is the first request sent after consent.
        BackendServer.Request version = host.backend.getRequests().get(0);
        assertEquals("/caibmobile/version/getVersion.do", version.path);
        assertTrue(version.query, version.query.contains("1.0.0"));
        assertTrue(UserManager.getInstance().isVersionFetched());
        assertEquals("1.0.0", UserManager.getInstance().getAppVersion().getVersionName());
        assertTrue(UserManager.getInstance().needShowGuide());
    }
}
