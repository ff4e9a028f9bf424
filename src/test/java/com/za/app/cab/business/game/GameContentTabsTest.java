/*
 * Opens the show page on one menu tab at a time through openTab. openTab starts the g2tabs data,
 * picks the show, sets the organizer that the Asian-cup fee request sends, and passes menuNum and
 * isAsianCup as typed extras. Each test reads the recorded request for its tab, checks the shown
 * texts, then follows a tap to the screen or intent it starts: the map sheet and its search, phone
 * calls, the judge detail and the rule page. The schedule test skips openTab and opens the
 * schedule screen directly for the same picked show.
 */
package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.CompetitionScheduleActivity;
import com.za.app.cab.business.game.activity.GameContentActivity;
import com.za.app.cab.business.game.activity.GameJudgeIntroduceDetailActivity;
import com.za.app.cab.business.game.activity.GameLocationActivity;
import com.za.app.cab.business.game.activity.GameStandardContentActivity;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * G2/G4: the tabs of the show page (fees, Asian-cup fees, judges, venue, hotels, rules) as the
 * show page opens them (menuNum), each with what it loads and what a tap on it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameContentTabsTest {

    /**
     * Started by openTab or by the schedule test, and stopped after each test.
     */
    private StartHost host;

    /** The show page on tab MENU, for the picked show, as the React Native bridge opens it. */
    private Activity openTab(int menu, boolean asianCup) throws Exception {
        host = ShowsBackend.start("g2tabs");
        ShowsBackend.pickShow();
        // Set on the current game because the Asian-cup fee request sends the organizer name,
        // which that test encodes and checks.
        UserManager.getInstance().getCurrentGame().setOrganizer("杭州犬业协会");
        // The extras string names each key with its type; for example, menu 3 and false give
        // "menuNum:int=3,isAsianCup:boolean=false".
        Activity page = host.open(GameContentActivity.class.getName(), "menuNum:int=" + menu + ",isAsianCup:boolean=" + asianCup);
        // Called before returning, so the tests can read the tab's request and texts right away.
        host.settle();
        return page;
    }

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void venueTabOpensTheVenueInTheMapApp() throws Exception {
        Activity page = openTab(3, false);
        // The show location is sent percent-encoded as UTF-8 in the query.
        assertTrue(host.lastRequest("/caibmobile/showVenue/getVenue.do").query.contains("showLocation=%E6%9D%AD%E5%B7%9E"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("杭州国际博览中心", "杭州市萧山区奔竞大道353号")));

        // The map button first starts GameLocationActivity, and the test opens that intent itself
        // to reach the sheet.
        page.findViewById(R.id.map).performClick();
        Intent map = host.nextStarted();
        assertEquals(GameLocationActivity.class.getName(), map.getComponent().getClassName());

        // With the AMap app installed the sheet offers it, and a tap searches the venue there.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity sheet = host.open(map);
        assertTrue(sheet.findViewById(R.id.bt_gate_map).isShown());
        sheet.findViewById(R.id.bt_gate_map).performClick();
        // The search keywords are the address followed by the venue name, joined with no
        // separator.
        assertEquals("杭州市萧山区奔竞大道353号杭州国际博览中心", host.nextStarted().getData().getQueryParameter("keywords"));
        // Choosing a map app also finishes the sheet.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void costTabListsTheContactsAndCallsOne() throws Exception {
        // CALL_PHONE is granted so that the call button starts ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity page = openTab(1, false);
        host.lastRequest("/api/cku-user-service/match/sponsors");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("赛事组委会", "0571-86660001", "票务咨询")));

        page.findViewById(R.id.call_button).performClick();
        // The call is started after the click returns, so idle runs the pending work before
        // nextStarted reads it.
        host.idle();
        Intent call = host.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-86660001", call.getData().toString());
    }

    @Test
    public void asianCupFeesShowTheOrganizerAndOfferItsNumbers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // menu 1 with isAsianCup true loads the organizer's sponsor info instead of the sponsor
        // list the plain fee tab uses.
        Activity page = openTab(1, true);
        assertTrue(host.lastRequest("/caibmobile/event/getSponsorInfo.do").query.contains("organizer=" + java.net.URLEncoder.encode("杭州犬业协会", "UTF-8")));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList(
                "杭州犬业协会", "0571-85550001", "亚杯赞助商0571-84440001", "工作时间：9:00-17:00")));

        page.findViewById(R.id.call_button).performClick();
        // Here the call button shows a list of numbers instead of calling at once.
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = numbers.getListView();
        // Two numbers are offered; item 1 is the second one, and tapping it dials that number.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("13900000001", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        host.idle();
        assertEquals("tel:13900000001", host.nextStarted().getData().toString());
    }

    @Test
    public void judgesTabOpensTheJudgesIntroduction() throws Exception {
        Activity page = openTab(2, false);
        ((View) page.findViewById(R.id.tv_referee_name).getParent()).performClick();
        Intent detail = host.nextStarted();
        assertEquals(GameJudgeIntroduceDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Opening the detail intent makes it load the judge by the referee id and main show id
        // passed from the tab.
        host.open(detail);
        host.settle();
        String query = host.lastRequest("/oa-web/app/v1/shows/getShowJudgeInfo").query;
        assertTrue(query, query.contains("referee=J-01") && query.contains("mainShowId=show-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("裁判介绍", "王评审", "中国", "全犬种裁判")));
    }

    @Test
    public void hotelTabListsHotelsAndTheirNotes() throws Exception {
        openTab(4, false);
        // The hotel tab makes two loads, one by show location and one by main show id, and the
        // screen shows the hotels together with the notes.
        assertTrue(host.lastRequest("/caibmobile/ckuMatchHotel/getHotel.do").query.contains("showLocation="));
        assertTrue(host.lastRequest("/oa-web/app/v1/shows/hotelInfo").query.contains("mainShowId=show-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList(
                "西湖大酒店", "杭州市西湖区湖滨路1号", "0571-87770001", "协议酒店说明", "报名犬主入住享八折")));
    }

    @Test
    public void rulesTabOpensTheRule() throws Exception {
        Activity page = openTab(5, false);
        host.lastRequest("/api/cku-user-service/match/rules");
        // clickText taps the rule title found in the page's view tree.
        host.clickText(page.getWindow().getDecorView(), "参赛犬只规定");
        Intent rule = host.nextStarted();
        assertEquals(GameStandardContentActivity.class.getName(), rule.getComponent().getClassName());

        host.open(rule);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("参赛犬只规定"));
    }

    @Test
    public void scheduleLoadsThePickedShowsTimetable() throws Exception {
        host = ShowsBackend.start("g2tabs");
        ShowsBackend.pickShow();
        // Opened with no extras, the schedule screen loads by the picked show's main id.
        host.open(new Intent(RuntimeEnvironment.getApplication(), CompetitionScheduleActivity.class));
        host.settle();
        assertTrue(host.lastRequest("/oa-web/app/v1/shows/getcheduleImageByMainId").query.contains("mainId=show-1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("犬展时间安排表"));
    }
}
