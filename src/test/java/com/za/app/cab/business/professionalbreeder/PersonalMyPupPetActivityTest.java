/*
 * Covers the member's pup list. It loads page 1 from the pup endpoint and shows each pup's age,
 * city and publish state. Tapping a published pup asks for confirmation, and then a PUT to
 * pupState takes it down and the row turns to 已下架. A second test swaps in the p4mypupbasic
 * backend, where confirming the add button's dialog ends in a toast for non-professional members
 * and no screen opens. setUp starts each test on the p4mypup backend.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalMyPupPetActivity;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** P4: the member's pups are listed and a published pup is taken down after confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyPupPetActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p4mypup");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void listsThePupsAndTakesOneDown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMyPupPetActivity.class);
        PersonalMyPupPetActivity activity = Robolectric.buildActivity(PersonalMyPupPetActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("金毛寻回犬"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("3个月") && shown.contains("上海") && shown.contains("已发布"));
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/breeder/pup").query.contains("pageNo=1"));

        // The recycler's adapter is a BaseQuickAdapter; its click listener is called directly with
        // a null view at position 0, so no laid-out row is needed.
        BaseQuickAdapter pups = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        pups.getOnItemClickListener().onItemClick(pups, null, 0);
        // The latest dialog is the confirmation that the tap just raised.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(BreederBackend.texts(confirm.getWindow().getDecorView()).contains("幼犬下架"));
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        // Waiting for 已下架 lets the PUT finish before its body is read.
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("已下架"));
        BackendServer.Request put = BreederBackend.last(backend, "/oa-web/api/v1/breeder/pup/pupState");
        assertEquals("PUT", put.method);
        // The JSON body must name the pup, carry state 0 for taking it down and include the
        // session token.
        assertTrue(put.body, put.body.contains("\"id\":\"pup-1\"") && put.body.contains("\"state\":\"0\"") && put.body.contains("\"token\":\"token-1\""));
    }

    @Test
    public void aBasicMemberCannotAddPups() throws Exception {
        // Replaces the setUp server with one for a basic member; tearDown then stops this
        // replacement.
        BreederBackend.stop(backend);
        backend = BreederBackend.start("p4mypupbasic");
        PersonalMyPupPetActivity activity = Robolectric.buildActivity(PersonalMyPupPetActivity.class).setup().get();
        // Waits until the pup list has been requested before the add button is tapped.
        BreederBackend.waitUntil(() -> BreederBackend.last(backend, "/oa-web/api/v1/breeder/pup") != null);
        activity.findViewById(R.id.lib_title_right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        BreederBackend.waitUntil(() -> "只有专业会员才能添加幼犬".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started, so the add screen stays closed for this member.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
