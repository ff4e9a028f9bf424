/*
 * Opens the stud details screen for dog "s1" against a backend started through BreederBackend with
 * the key "p1detail". It waits for the listing's texts to appear, then taps the first picture. The
 * intent that the tap starts is replayed into the picture viewer, and the test checks the viewer's
 * pager.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.za.app.cab.R;
import com.za.app.cab.activity.ShowImageFromWebActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.StudDogDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** P1: a stud dog's page shows the listing, and its pictures open in the picture viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class StudDogDetailsActivityTest {

    /**
     * Started before the test and stopped after it, so the test gets its own backend.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p1detail");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void showsTheStudAndItsPictures() throws Exception {
        // As the stud list of MoreDogStudActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudDogDetailsActivity.class).putExtra("dogId", "s1");
        // setup() takes the activity through create, start and resume, so the screen has begun
        // loading before the wait below.
        StudDogDetailsActivity activity = Robolectric.buildActivity(StudDogDetailsActivity.class, intent).setup().get();
        // The listing arrives asynchronously, so reading the view texts at once could miss it; the
        // other texts are only checked after this one shows.
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("麦克斯"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("金毛寻回犬") && shown.contains("阳光犬舍") && shown.contains("性格温顺"));

        ((ViewGroup) activity.findViewById(R.id.ll_image_container)).getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the viewer is built
        // by hand from that intent on the next lines.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageFromWebActivity.class.getName(), viewer.getComponent().getClassName());
        ShowImageFromWebActivity pictures = Robolectric.buildActivity(ShowImageFromWebActivity.class, viewer).setup().get();
        ViewPager pager = pictures.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
