/*
 * Opens the dog profile screen for dog 1001 against the sample server data. It checks the texts
 * shown on its first tab, then on two more tabs reached by clicking their titles. Each round of
 * checks reads the visible texts only after settling, so the server's answers are already drawn on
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
import java.util.List;

/** A8: the dog profile shows the dog's littermates, offspring and show results from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomePageDogInfoActivityTest {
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
    public void showsLittermatesOffspringAndResults() throws Exception {
        // As the callers open it: the dog's id in the "dogId" extra.
        host.open("com.za.app.cab.activity.homepage.HomePageDogInfoActivity", "dogId=1001");
        // Without settling first, the visible texts would be read before the littermates answer is
        // shown.
        host.settle();
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("SUNRISE GOLDEN STAR"));
        assertTrue(texts.toString(), texts.contains("2 只"));
        // The whole request list is compared as one string, so this checks the path together with
        // page 1, page size 10 and id 1001, in that order.
        assertTrue(host.backend.getRequests().toString(),
                host.backend.getRequests().toString().contains("/oa-web/api/v1/open/myDog/getCompatriots?pageNo=1&pageSize=10&id=1001"));

        // Each tab switch gets its own settle, because every tab draws from its own server answer.
        assertTrue(host.clickText(host.activity().getWindow().getDecorView(), "后代"));
        host.settle();
        texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("SUNRISE LITTLE SUN"));

        assertTrue(host.clickText(host.activity().getWindow().getDecorView(), "犬展成绩"));
        host.settle();
        texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("BOB 最佳犬种"));
    }
}
