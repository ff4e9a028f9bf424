/*
 * Checks that the breed picker, answering from the p1picker folder, lists the breeds and returns
 * the tapped one as its result. The tap goes to the row whose tv_name reads the target breed,
 * found by walking the RecyclerView's laid-out children, so that breed has to be on screen after
 * setup.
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
import com.za.app.cab.business.professionalbreeder.activity.AllStudDogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** P1: the breed picker lists every breed under the hot ones and hands the tapped breed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class AllStudDogActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p1picker");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void returnsTheTappedBreed() throws Exception {
        // As DataTransferModule.selectDogBreed and MoreDogStudActivity open it.
        AllStudDogActivity activity = Robolectric.buildActivity(AllStudDogActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_all_stud_dog);
        // Reads only the list's text, waiting until the breed answer is bound.
        BreederBackend.waitUntil(() -> BreederBackend.texts(list).contains("拉布拉多"));
        String shown = BreederBackend.texts(list);
        assertTrue(shown, shown.contains("比格犬") && shown.contains("金毛寻回犬"));

        // Only attached rows are visited, so a breed scrolled off screen would never be clicked
        // and the finishing check would fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            // The null check skips laid-out rows that have no tv_name view.
            if (name != null && "拉布拉多".contentEquals(name.getText())) {
                row.performClick();
            }
        }
        assertTrue(activity.isFinishing());
        // Result code 1 plus the dogCode B02 and the breed name are what the caller reads back.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("B02", shadowOf(activity).getResultIntent().getStringExtra("dogCode"));
        assertEquals("拉布拉多", shadowOf(activity).getResultIntent().getStringExtra("dogName"));
    }
}
