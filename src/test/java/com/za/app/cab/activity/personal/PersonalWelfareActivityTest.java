/*
 * Checks the welfare list screen against a BackendServer. The first test shows one gift row and
 * follows its click to the detail screen. The second checks that pulling up at the end of the list
 * fetches page 2 and adds it to the ten items already shown. setUp starts the b15 scenario, the
 * paging test swaps in b15pages, and tearDown stops whichever server the field holds.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** B15: the welfare list shows the member's gifts; a gift opens its detail with validity and rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalWelfareActivityTest {
    /**
     * Reassigned by loadMoreKeepsTheFirstPage, so tearDown stops the server that is current at the
     * end.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b15");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void listsGiftsAndOpensDetail() throws Exception {
        PersonalWelfareActivity activity = Robolectric.buildActivity(PersonalWelfareActivity.class).setup().get();
        // Confirms the gift list request was made before the rows are read.
        Personal1Backend.request(backend, "/oa-web/api/v1/gift/list");
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        String shown = Personal1Backend.texts(list);
        assertTrue(shown, shown.contains("免费洗护券") && shown.contains("到期时间：2027-01-01"));

        // The row click only records a started intent, so the detail activity is built from that
        // intent, and the detail screen renders from the extras the list put in it.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalWelfareDetailActivity.class.getName(), detail.getComponent().getClassName());
        PersonalWelfareDetailActivity detailActivity = Robolectric.buildActivity(PersonalWelfareDetailActivity.class, detail).setup().get();
        String detailShown = Personal1Backend.texts(detailActivity.getWindow().getDecorView());
        assertTrue(detailShown, detailShown.contains("2026-01-01至2027-01-01") && detailShown.contains("限本人使用"));
    }

    @Test
    public void loadMoreKeepsTheFirstPage() throws Exception {
        // Swaps in the paged scenario before the activity is built.
        Personal1Backend.stop(backend);
        backend = PayBackend.start("personal2/b15pages");
        PersonalWelfareActivity activity = Robolectric.buildActivity(PersonalWelfareActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // Waits on the adapter count rather than the child count, because not all ten rows need to
        // be laid out as children.
        Personal1Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // Scrolled to the end, pulling the list up loads page 2.
        list.scrollToPosition(9);
        // Idling applies the scroll, so the gesture starts with the list already at its end.
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = activity.findViewById(R.id.refresh_view);
        // A synthetic drag at the view's horizontal centre: down at y=300, moves to 200 and then
        // 100 at 20 ms steps, and up at 100. That is a 200 px upward pull over 60 ms.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 100, 0));
        // The second request is the page fetch, and its query must ask for pageNo=2.
        Personal1Backend.waitUntil(() -> backend.getRequests().size() == 2);
        assertTrue(backend.getRequests().get(1).query, backend.getRequests().get(1).query.contains("pageNo=2"));
        // Settling binds the page 2 answer. A count of 20 means the new items were added after the
        // first ten, not put in their place.
        Personal1Backend.settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
