/*
 * Covers my shows in Robolectric against a local backend. The current tab requests the member's
 * shows by the number CKU-0002 and lists one show with its entered dog. Tapping that dog starts
 * the entry screen with the CKU and show numbers, and the entry screen requests and shows that
 * entry. The history tab requests past shows and lists them under a month header. Tapping the
 * header opens a wheel picker, and confirming a new month retitles the list and requests that
 * month.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.lib.view.wheel.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** B22: my shows lists the current shows with the entered dogs; a dog opens its entry details; the history asks for the month picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalCKUGameActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b22");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void currentShowOpensEntry() throws Exception {
        PersonalCKUGameActivity activity = Robolectric.buildActivity(PersonalCKUGameActivity.class).setup().get();
        // The current-shows request is made on open and must carry the member number CKU-0002.
        BackendServer.Request current = Personal1Backend.request(backend, "/caibmobile/my/getMyMatch.do");
        assertTrue(current.query, current.query.contains("CKU-0002"));
        RecyclerView list = activity.findViewById(R.id.rv_game);
        // Exactly one show row is expected for this scenario.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        String shown = Personal1Backend.texts(list);
        assertTrue(shown, shown.contains("2026北京国际犬展") && shown.contains("CKU-P-1001"));

        // Each entered dog is a child view of the row's dog container, and the first one is tapped
        // here.
        ViewGroup dogs = list.getChildAt(0).findViewById(R.id.ll_game_dogs);
        dogs.getChildAt(0).performClick();
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCKUJoinAndResultActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("CKU-P-1001", entry.getStringExtra("ckuNum"));
        // The entry screen receives the dog's CKU number and the show number as string extras.
        assertEquals("S-88", entry.getStringExtra("showNum"));

        PersonalCKUJoinAndResultActivity entryActivity = Robolectric.buildActivity(PersonalCKUJoinAndResultActivity.class, entry).setup().get();
        BackendServer.Request detail = Personal1Backend.request(backend, "/caibmobile/my/getSignByStudbookNum.do");
        // The entry screen asks by both the show number and the dog number.
        assertTrue(detail.query, detail.query.contains("S-88") && detail.query.contains("CKU-P-1001"));
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(entryActivity.getWindow().getDecorView()).contains("阿福"));
        String entryShown = Personal1Backend.texts(entryActivity.getWindow().getDecorView());
        assertTrue(entryShown, entryShown.contains("金毛寻回犬") && entryShown.contains("全犬种赛"));
    }

    @Test
    public void historyTabShowsMonth() throws Exception {
        PersonalCKUGameActivity activity = Robolectric.buildActivity(PersonalCKUGameActivity.class).setup().get();
        // Switching to the second tab sends the history request, again by member number.
        activity.findViewById(R.id.tv_cku_game_tab_second).performClick();
        BackendServer.Request history = Personal1Backend.request(backend, "/caibmobile/my/getMyMatchHD.do");
        assertTrue(history.query, history.query.contains("CKU-0002"));
        RecyclerView list = activity.findViewById(R.id.rv_history);
        // Two rows are expected, and the one at index 1 is the S-77 entry tapped below.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 2);
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2026年11月") && shown.contains("2026上海秋季犬展") && shown.contains("CKU-P-1001"));

        list.getChildAt(1).performClick();
        Intent entry = shadowOf(activity).getNextStartedActivity();
        // from=1 marks an entry opened from history; the current-tab path above does not check it.
        assertEquals(1, entry.getIntExtra("from", 0));
        assertEquals("S-77", entry.getStringExtra("showNum"));

        // A tap on the month opens the picker at that month; another month picked asks for its shows.
        activity.findViewById(R.id.recycler_header).performClick();
        // The picker is a PopupWindow, so it is found through the application shadow rather than
        // as a dialog.
        PopupWindow picker = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        WheelView years = picker.getContentView().findViewById(R.id.id_year);
        WheelView months = picker.getContentView().findViewById(R.id.id_month);
        // The year wheel counts from 1970, so 2026 sits at item 2026 − 1970 = 56 when the picker
        // opens on the shown month.
        assertEquals(2026 - 1970, years.getCurrentItem());
        // The drags move the wheels by item steps; the title and request checked below are what
        // these steps must produce.
        Personal1Backend.drag(years, 1);
        Personal1Backend.drag(months, -2);
        picker.getContentView().findViewById(R.id.confirm_btn).performClick();
        assertFalse(picker.isShowing());
        // The title is year, 年, a two-digit month, then 月, so March reads 03.
        assertEquals("2025年03月", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // All recorded requests are scanned for a history request whose query holds 2025-03, so
        // the earlier history request does not satisfy the wait.
        Personal1Backend.waitUntil(() -> backend.getRequests().stream()
                .anyMatch(r -> r.path.equals("/caibmobile/my/getMyMatchHD.do") && r.query.contains("2025-03")));
    }
}
