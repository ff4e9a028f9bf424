/*
 * Checks that the city picker, answering from the p1city folder, lists the cities and returns the
 * tapped one as its result. As in the breed picker test, the target row is found among the
 * laid-out children by its tv_name, so it has to be visible after setup.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.HotCityListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** P1: the city picker lists every city under the hot ones and hands the tapped city back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HotCityListActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p1city");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void returnsTheTappedCity() throws Exception {
        // As MoreDogStudActivity and the listing forms open it.
        HotCityListActivity activity = Robolectric.buildActivity(HotCityListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.City_list);
        // Reads only the list's text, waiting until the city answer is bound.
        BreederBackend.waitUntil(() -> BreederBackend.texts(list).contains("大连"));
        String shown = BreederBackend.texts(list);
        assertTrue(shown, shown.contains("成都") && shown.contains("北京"));

        // Only attached rows are visited, so a city scrolled off screen would never be clicked and
        // the finishing check would fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && "大连".contentEquals(name.getText())) {
                row.performClick();
            }
        }
        assertTrue(activity.isFinishing());
        // Result code 1 and the typeName extra are what the caller reads back; no city code is
        // checked.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("大连", shadowOf(activity).getResultIntent().getStringExtra("typeName"));
    }
}
