/*
 * Opens a kennel's detail page for kennel code K1 against the d3 data and waits until the Chinese
 * name is shown. It checks the English name, owner, hours, address and introduction with their
 * labels. Tapping the phone field when the kennel has no number must show a toast and start
 * nothing.
 */
package com.za.app.cab.business.kennel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.kennel.activity.KennelDetailActivity;
import com.za.app.cab.business.professionalbreeder.BreederBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** D3: a kennel's page shows its names, owner, hours, address and introduction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class KennelDetailActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("d3");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void showsTheKennelAndHasNoNumberToDial() throws Exception {
        // The kennelCode extra selects which kennel the page loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KennelDetailActivity.class).putExtra("kennelCode", "K1");
        KennelDetailActivity activity = Robolectric.buildActivity(KennelDetailActivity.class, intent).setup().get();
        // The page fills in once the load answers; the Chinese name appearing is the sign that it
        // has.
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("阳光犬舍"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        // Owner and hours appear with their labels, so the check matches the prefixed text and not
        // just the values.
        assertTrue(shown, shown.contains("Sunny Kennel") && shown.contains("犬舍主理人：李四")
                && shown.contains("主营时间：周一至周五09:00-18:00") && shown.contains("北京市朝阳区幸福路1号")
                && shown.contains("专注金毛寻回犬"));

        // The kennel gave no business telephone.
        activity.findViewById(R.id.tvKennelMobile).performClick();
        assertEquals("联系电话暂无", ShadowToast.getTextOfLatestToast());
        // The tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
