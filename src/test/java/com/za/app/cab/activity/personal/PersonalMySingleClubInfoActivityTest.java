/*
 * Drives the single-breed club screen against a local test server that is started for each test
 * and stopped afterwards. The test waits for the loaded club text and checks the contact details.
 * It then opens the picker dialog, taps its second row and reads back the save request the screen
 * sent. Every assertion that reads the screen first polls or settles, because the screen fills in
 * only after its requests are answered.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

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


/**
 * B14: my single-breed club shows the member's organisation from the server; the club picker lists
 * the served clubs and saves the picked one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMySingleClubInfoActivityTest {
    /**
     * Started fresh for each test and shared by setUp, the test and tearDown; the requests it
     * records are what the assertions read back.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b14");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsClubInfo() throws Exception {
        PersonalMySingleClubInfoActivity activity = Robolectric.buildActivity(PersonalMySingleClubInfoActivity.class).setup().get();
        // The club name appears only after the info response arrives, so the test polls the
        // window's text until it shows up before asserting anything else.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(activity.getWindow().getDecorView()).contains("北京柯基俱乐部"));
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王经理") && shown.contains("010-12345678") && shown.contains("柯基"));
        // Fails unless the screen also asked for the list of single-breed organisations, the clubs
        // the picker below is expected to list.
        Personal1Backend.request(backend, "/api/cku-user-service/partner/user/singleOrg/list");

        // Lets pending work finish so the club list is in place before the picker opens.
        Personal1Backend.settle();
        activity.findViewById(R.id.activityPersonalMysingleclubinfo_select_club_textview).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        String clubs = Personal1Backend.texts(picker.getWindow().getDecorView());
        assertTrue(clubs, clubs.contains("选择单犬种机构") && clubs.contains("北京柯基俱乐部") && clubs.contains("上海柴犬俱乐部"));
        ((ViewGroup) picker.findViewById(R.id.ll_club_rows)).getChildAt(1).performClick();
        // Row index 1 is the second club, 上海柴犬俱乐部, so the save body must name that club rather
        // than the one already shown.
        BackendServer.Request save = Personal1Backend.request(backend, "/api/cku-user-service/member/singleclub/save");
        assertTrue(save.body, save.body.contains("上海柴犬俱乐部"));
        // Choosing a row also closes the picker.
        assertFalse(picker.isShowing());
        // Two info requests, the first load plus one more after the save, show that the screen
        // reloads its info once the pick is saved.
        Personal1Backend.waitUntil(() -> backend.getRequests().stream()
                .filter(r -> r.path.equals("/api/cku-user-service/member/singleclub/info")).count() == 2);
    }
}
