/*
 * Tests the personal-centre fragment on a backend serving the b1 data folder, with the member that
 * Personal1Backend.start saves. Two tests host the fragment on a bare BaseActivity through
 * Personal1Backend.host; the third runs it inside the full MainActivity. Texts are read from the
 * fragment's view and started screens from the host's shadow. The club switch sheet is
 * ShadowDialog's latest dialog, whose RecyclerView is measured and laid out by hand so its rows
 * exist. The last test checks that choosing a club rewrites the session's club type, and that the
 * card title and MainActivity's bottom bar follow it.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.fragment.homepage.HomePersonalCenterFragment;
import com.za.app.cab.pojo.sys.MemberCardType;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ClubSwitchDialog;
import com.za.lib.ui.kit.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * B1: the personal-centre tab shows the logged-in member's card; "switch identity" loads the
 * member's clubs and lists them in the club switch sheet, where choosing another club switches the
 * main screen to it; the rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HomePersonalCenterFragmentTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b1");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsCardAndSwitchesClub() throws Exception {
        // An ordinary card shows no expiry; this member holds a silver one.
        UserModel user = UserManager.getInstance().getUser();
        // The member is changed and saved before the fragment is created, so the fragment reads
        // the silver card from its first display.
        user.setCardType(MemberCardType.silver.getKey());
        UserManager.getInstance().saveUser(user);
        HomePersonalCenterFragment fragment = new HomePersonalCenterFragment();
        BaseActivity host = Personal1Backend.host(fragment);

        String shown = Personal1Backend.texts(fragment.getView());
        // The 100 days come from the expireDays value "100" that Personal1Backend.start stores.
        assertTrue(shown, shown.contains("张三") && shown.contains("会员号 CKU-0001") && shown.contains("距离会员到期还有100天"));
        assertTrue(shown, shown.contains("CKU®"));

        fragment.getView().findViewById(R.id.rl_single_club_info).performClick();
        // The club-info row starts its screen from the hosting activity, so the intent is read
        // from the host's shadow.
        Intent club = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalMySingleClubInfoActivity.class.getName(), club.getComponent().getClassName());

        fragment.getView().findViewById(R.id.rl_switch_identity).performClick();
        // Switch identity requests the user info, and the test waits for that request before
        // waiting for the sheet.
        Personal1Backend.request(backend, "/api/sys-user-service/user/info");
        Personal1Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ClubSwitchDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView clubs = sheet.findViewById(R.id.rv_players);
        // With measure(0, 0) followed by layout to 1000 by 1000, the sheet's list gets an area, so
        // its adapter creates rows whose texts can be read.
        clubs.measure(0, 0);
        clubs.layout(0, 0, 1000, 1000);
        String rows = Personal1Backend.texts(clubs);
        assertTrue(rows, rows.contains("CKU®") && rows.contains("CKUDC®"));
    }

    @Test
    public void memberWithoutClubTypeShowsAsCku() throws Exception {
        UserModel user = UserManager.getInstance().getUser();
        // With no club type saved, the card title still starts with the default club's mark.
        user.setClubType(null);
        UserManager.getInstance().saveUser(user);
        HomePersonalCenterFragment fragment = new HomePersonalCenterFragment();
        Personal1Backend.host(fragment);
        String title = ((TextView) fragment.getView().findViewById(R.id.tv_club_title)).getText().toString();
        assertTrue(title, title.startsWith("CKU®"));
    }

    @Test
    public void choosingAnotherClubSwitchesTheMainScreen() throws Exception {
        // The full main screen is built so its tab bar and fragment transaction are real. The
        // personal tab is then selected by clicking it, as a member would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_personal).performClick();
        Personal1Backend.settle();
        // The fragment is found by the tag MainActivity adds it under.
        HomePersonalCenterFragment fragment = (HomePersonalCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag("HomePersonalCenterFragment");
        // Before the switch, the talent tab is visible for the member's first club.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_talent).getVisibility());

        fragment.getView().findViewById(R.id.rl_switch_identity).performClick();
        Personal1Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ClubSwitchDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView clubs = sheet.findViewById(R.id.rv_players);
        clubs.measure(0, 0);
        clubs.layout(0, 0, 1000, 1000);
        // Rows are matched by their text, not by position. The click lands on whichever row names
        // the second club.
        for (int i = 0; i < clubs.getChildCount(); i++) {
            if (Personal1Backend.texts(clubs.getChildAt(i)).contains("CKUDC®")) {
                clubs.getChildAt(i).performClick();
            }
        }
        // The member's CKUDC identity is now the session's; the card and the bottom bar follow it.
        assertFalse(sheet.isShowing());
        // After that one click: the toast, the saved club type ckudc, the card title and the
        // hidden talent tab are each checked.
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ckudc", UserManager.getInstance().getUser().getClubType());
        assertEquals("CKUDC®普通会员", ((TextView) fragment.getView().findViewById(R.id.tv_club_title)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tab_talent).getVisibility());
    }
}
