/*
 * Checks that written-exam answers cached in preferences under cku_beautician_exam are uploaded to
 * commitWrittenExam when MainActivity opens with a member logged in, and that the uploaded entry
 * then leaves the cache. setUp logs a member in and serves the h12 data folder. The test seeds the
 * map, opens the main screen and lets pending work settle, then reads the last upload body and
 * whatever is left in the map.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.cab.utils.PrefsUtils;
import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * H12: written-exam answers the exam page cached (syncBeauticianExamData) are uploaded when the
 * main screen comes to the front with a member logged in, and the uploaded entry leaves the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingGroomerExamSyncTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h12");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void uploadsCachedAnswers() throws Exception {
        HashMap<String, String> cache = new HashMap<>();
        // The value is the JSON the exam page stores, keyed by paper id; its examPaperId and
        // writtenInfoId are what the upload body must carry.
        cache.put("paper-1", "{\"examPaperId\":\"paper-1\",\"writtenInfoId\":\"w-9\",\"commitExamType\":\"1\"}");
        PrefsUtils.putMap(RuntimeEnvironment.getApplication(), "cku_beautician_exam", cache);

        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.activity.MainActivity"));
        host.settle();
        String body = host.lastRequest("/oa-web/api/v1/groomer/commitWrittenExam").body;
        assertTrue(body, body.contains("\"examPaperId\":\"paper-1\"") && body.contains("\"writtenInfoId\":\"w-9\""));
        HashMap<String, String> left = PrefsUtils.getMap(RuntimeEnvironment.getApplication(), "cku_beautician_exam");
        // Both null and an empty map count as cleared, so the test does not depend on whether the
        // preference itself is removed.
        assertTrue(String.valueOf(left), left == null || left.isEmpty());
    }
}
