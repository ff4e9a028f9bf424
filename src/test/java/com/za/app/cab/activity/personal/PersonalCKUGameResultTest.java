/*
 * Checks two my-shows paths in Robolectric against a local backend. An entry opened with from=1
 * requests its detail by show and dog numbers and lists one grade row. The first current show's
 * schedule link starts the schedule screen, which shows its title and loads the show's schedule
 * URL in its WebView. The backend is started through PayBackend with the "personal2/b22grades"
 * scenario and stopped through Personal1Backend.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * B22: my shows: a past entry opens on its grades; a current show's schedule link opens the
 * show's schedule page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalCKUGameResultTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b22grades");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void pastEntryShowsItsGrades() throws Exception {
        // As the history list opens it.
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), PersonalCKUJoinAndResultActivity.class)
                .putExtra("from", 1).putExtra("ckuNum", "CKU-P-1001").putExtra("showNum", "S-77");
        // The extras from=1, the CKU number and the show number are what the history list passes,
        // so the screen takes its past-entry path.
        PersonalCKUJoinAndResultActivity activity = Robolectric.buildActivity(PersonalCKUJoinAndResultActivity.class, entry).setup().get();
        BackendServer.Request detail = Personal1Backend.request(backend, "/caibmobile/my/getSignByStudbookNum.do");
        assertTrue(detail.query, detail.query.contains("S-77") && detail.query.contains("CKU-P-1001"));
        RecyclerView grades = activity.findViewById(R.id.rv_grade);
        // The wait needs the grade list both visible and holding one row, since the grades are
        // checked for an entry opened from history.
        Personal1Backend.waitUntil(() -> grades.isShown() && grades.getChildCount() == 1);
        String shown = Personal1Backend.texts(grades);
        // The row joins the class and the judge with two spaces, followed by the award, the
        // placing and the number 12.
        assertTrue(shown, shown.contains("全犬种赛  李裁判") && shown.contains("CC") && shown.contains("BIS1") && shown.contains("12"));
    }

    @Test
    public void scheduleLinkOpensTheSchedule() throws Exception {
        PersonalCKUGameActivity activity = Robolectric.buildActivity(PersonalCKUGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_game);
        // This scenario's current list has one show, whose row holds the schedule link.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_play_time).performClick();
        Intent time = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCKUGameTimeActivity.class.getName(), time.getComponent().getClassName());

        PersonalCKUGameTimeActivity schedule = Robolectric.buildActivity(PersonalCKUGameTimeActivity.class, time).setup().get();
        assertTrue(Personal1Backend.texts(schedule.getWindow().getDecorView()).contains("赛程时间"));
        // The schedule page URL ends with the show's number, S-88.
        assertEquals("http://127.0.0.1/time/S-88", shadowOf((WebView) schedule.findViewById(R.id.wv_cku_game_time)).getLastLoadedUrl());
    }
}
