package com.za.app.cab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start: runs the app under Robolectric against the backend stand-in and prints what the
 * screen shows. Not a test (the normal test run skips it); run it with
 * <pre>
 * mvn -B -q test -Dtest=AppStart -Dstart.data=src/test/resources/start/sample
 *     [-Dstart.user=src/test/resources/start/user.json]
 *     [-Dstart.screen=com.za.app.cab.activity.homepage.HomePageDogInfoActivity -Dstart.extras=dogId=1001]
 * </pre>
 * Without start.screen it starts from the manifest's launcher: the privacy consent is agreed to,
 * the splash countdown and the first-run guide are gone through as a user would, and it lands on
 * MainActivity. With start.screen it opens that screen with the extras its callers put
 * ("k=v,...", "k:int=5" for a number). start.user logs in first with that user's JSON (as the
 * login screen hands it back); with it, or with start.screen, the privacy notice counts as agreed
 * to in an earlier run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStart {

    @Test
    public void start() throws Exception {
        StartHost host = new StartHost(new File(System.getProperty("start.data", "src/test/resources/start/sample")));
        try {
            String user = System.getProperty("start.user", "");
            String screen = System.getProperty("start.screen", "");
            if (!user.isEmpty() || !screen.isEmpty()) {
                // A returning user (or a screen opened directly): the privacy notice was agreed
                // to in an earlier run.
                host.consentGiven();
            }
            if (!user.isEmpty()) {
                host.login(new String(Files.readAllBytes(new File(user).toPath()), StandardCharsets.UTF_8));
            }
            if (screen.isEmpty()) {
                host.startToScreen("com.za.app.cab.activity.MainActivity");
            } else {
                host.open(screen, System.getProperty("start.extras", ""));
                host.settle();
            }
            host.print();
        } finally {
            host.stop();
        }
    }
}
