/*
 * Opens the mating and birth screen against the f4 data folder with a card type 20 member and
 * checks that both the dam and stud records are fetched. It then finds the dam page among the
 * activity's fragments and uses its first record to start the newborn application and to try a
 * whole-litter certificate.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.WebViewForNewBornActivity;
import com.za.app.cab.business.breed.fragment.MaleDogBusinessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F4: the dams' and studs' mating records are listed; a record leads to the newborn application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HybridizationAndBirthActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f4", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void listsMatingRecords() throws Exception {
        HybridizationAndBirthActivity activity = Robolectric.buildActivity(HybridizationAndBirthActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("BR-0001"));
        String queries = backend.getRequests().toString();
        // Both the female and male lists must have been requested; the full request log is the
        // failure message.
        assertTrue(queries, queries.contains("dognewborn?dogOwnerGender=female") && queries.contains("dognewborn?dogOwnerGender=male"));

        // The dam page is the business fragment whose key argument is 母; if more than one matched,
        // the last one would be used.
        View damPage = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MaleDogBusinessFragment && "母".equals(fragment.getArguments().getString("key"))) {
                damPage = fragment.getView();
            }
        }
        RecyclerView records = damPage.findViewById(R.id.recyclerView);
        // The list binds its rows only after the data arrives, so the test waits for a child
        // before tapping.
        Breed1Backend.waitUntil(() -> records.getChildCount() > 0);
        records.getChildAt(0).findViewById(R.id.tv_apply_for_birth).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewForNewBornActivity.class.getName(), apply.getComponent().getClassName());
        // The newborn form's URL carries the record's mating number BR-0001 and its breed code
        // 101.
        assertTrue(apply.getStringExtra("url"), apply.getStringExtra("url").contains("fmdogBreedCertifiedCode=BR-0001&dogBreed=101"));

        // The record is older than 14 months: a whole-litter certificate is refused with a message.
        records.getChildAt(0).findViewById(R.id.tv_apply_for_ped).performClick();
        // This record is too old for a litter certificate, so the tap only shows a toast and
        // starts nothing.
        assertEquals("该业务仅限一周岁内幼犬办理", ShadowToast.getTextOfLatestToast());
    }
}
