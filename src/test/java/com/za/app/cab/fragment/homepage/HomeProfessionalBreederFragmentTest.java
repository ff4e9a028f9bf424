package com.za.app.cab.fragment.homepage;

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
import java.util.List;

/** A4: the breeder home tab shows the notices, score ranking and kennels from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfessionalBreederFragmentTest {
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
    public void showsServerDataAndOpensQueries() throws Exception {
        host.startToScreen("com.za.app.cab.activity.MainActivity");
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("关于2024年全犬种冠军展报名的通知"));
        assertTrue(texts.toString(), texts.contains("闪电"));
        assertTrue(texts.toString(), texts.contains("晨光犬舍"));
        assertTrue(texts.toString(), texts.contains("金犬联盟"));

        host.nextStarted();
        assertTrue(host.clickText(host.activity().getWindow().getDecorView(), "犬舍查询"));
        Intent query = host.nextStarted();
        assertEquals("com.za.app.cab.activity.WebViewActivity", query.getComponent().getClassName());
        assertEquals(10, query.getIntExtra("mode", 0));
    }
}
