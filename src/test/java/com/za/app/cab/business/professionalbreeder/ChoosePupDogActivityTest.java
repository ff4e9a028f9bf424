/*
 * Checks that a pup with a registration card, answered from the p4 folder, can be chosen and
 * published. chooseAndOpenForm loads the chooser, fires its adapter's item click on the first row
 * through reflection, and builds the publishing form from the intent that click started. The test
 * then fills in the nickname and city and checks that the POST body carries the card number
 * together with them.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.ChoosePupDogActivity;
import com.za.app.cab.business.professionalbreeder.activity.PupDogAddInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import backend.BackendServer;

/** P4: a pup with a registration card is chosen and published for sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class ChoosePupDogActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p4");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    /** Chooses the listed pup and opens the publishing form the way the list does. */
    private PupDogAddInformationActivity chooseAndOpenForm() throws Exception {
        ChoosePupDogActivity chooser = Robolectric.buildActivity(ChoosePupDogActivity.class).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(chooser.getWindow().getDecorView()).contains("Lucky"));
        String shown = BreederBackend.texts(chooser.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新生犬登记卡编号：NB-2024-001") && shown.contains("您有1份新生犬登记卡可发布"));

        // mainRecyclerView is private, so it is reached by reflection; renaming the field breaks
        // this test when it runs, not when it compiles.
        Field list = ChoosePupDogActivity.class.getDeclaredField("mainRecyclerView");
        list.setAccessible(true);
        BaseQuickAdapter pups = (BaseQuickAdapter) ((RecyclerView) list.get(chooser)).getAdapter();
        // The listener is called directly with a null view and position 0, so the click handler
        // has to work from the adapter and the position and not from the view.
        pups.getOnItemClickListener().onItemClick(pups, null, 0);
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(PupDogAddInformationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PupDogAddInformationActivity.class, next).setup().get();
    }

    @Test
    public void publishesTheChosenPup() throws Exception {
        PupDogAddInformationActivity form = chooseAndOpenForm();
        // The card number reaches the form through the extras set by the chooser.
        assertTrue(BreederBackend.texts(form.getWindow().getDecorView()).contains("NB-2024-001"));
        ((EditText) form.findViewById(R.id.et_nickname)).setText("Lucky");
        ((TextView) form.findViewById(R.id.tv_city)).setText("上海");
        form.findViewById(R.id.submit).performClick();
        // The form finishes once the publish POST is answered.
        BreederBackend.waitUntil(form::isFinishing);
        BackendServer.Request post = BreederBackend.last(backend, "/oa-web/api/v1/breeder/pup");
        assertEquals("POST", post.method);
        // The body combines the card number from the chooser with the nickname and city typed
        // here.
        assertTrue(post.body, post.body.contains("\"birthCode\":\"NB-2024-001\"") && post.body.contains("\"nickname\":\"Lucky\"")
                && post.body.contains("\"city\":\"上海\""));
    }
}
