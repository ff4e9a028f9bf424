package com.za.app.cab.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.za.app.cab.R;

import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/**
 * A4: the breeder home tab shows the notices, rolling until the screen closes, score ranking and
 * kennels from the server, in a list (adapter base) under a pull-to-refresh view, with banners.
 */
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

        // The notices roll every three seconds, and stop with the screen.
        TextSwitcher notices = host.activity().findViewById(R.id.ts_global_notice_switcher);
        String shown = titles(notices);
        host.advance(Duration.ofSeconds(3));
        assertNotEquals(shown, titles(notices));
        host.close();
        // The roll already due is the last one.
        host.advance(Duration.ofSeconds(3));
        shown = titles(notices);
        host.advance(Duration.ofSeconds(3));
        assertEquals(shown, titles(notices));
    }

    /** The titles the switcher's two views hold. */
    private static String titles(TextSwitcher switcher) {
        return ((TextView) switcher.getChildAt(0)).getText() + "|" + ((TextView) switcher.getChildAt(1)).getText();
    }

    private int bannerRequests() {
        int n = 0;
        for (BackendServer.Request request : host.backend.getRequests()) {
            if (request.path.equals("/oa-web/api/v1/open/breeder/banner")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void listBannerAndPullToRefresh() throws Exception {
        host.startToScreen("com.za.app.cab.activity.MainActivity");
        Activity main = host.activity();
        // The list (adapter base) shows its header row, which holds the banners.
        RecyclerView list = main.findViewById(R.id.main_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);

        // The breeder banner pages the server's banners; a tap opens the banner's page.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        host.nextStarted();
        pages.getChildAt(0).performClick();
        assertEquals("https://m.petclub.example/activity/spring.html", host.nextStarted().getStringExtra("url"));

        // Pulling the list down refreshes the tab from the server; the refresh then ends.
        int before = bannerRequests();
        View refresh = main.findViewById(R.id.pull_refresh_view);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 120, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, 320, 0));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("释放立即刷新"));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 320, 0));
        host.settle();
        assertEquals(before + 1, bannerRequests());
        assertFalse(host.visibleTexts().contains("正在刷新..."));
        assertTrue(host.visibleTexts().contains("晨光犬舍"));
    }
}
