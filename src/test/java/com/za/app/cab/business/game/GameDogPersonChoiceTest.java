/*
 * Checks that the handler page's own-handler entry fetches the logged-in member's frequent
 * handlers, opens the chooser, and feeds the chosen member number back into the handler check. The
 * host is made inside the test on folder g3handler rather than in a @Before, and tearDown stops
 * it. The chooser's result is handed back to the handler page with receiveResult, using the intent
 * that opened the chooser and the code 101 and data it finished with.
 */
package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.GameDogPersonChoiceActivity;
import com.za.app.cab.business.game.activity.GamePersonInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G3: on the handler page of the show entry, "my handlers" lists the member's frequent handlers
 * (and the member); the one picked is looked up and filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDogPersonChoiceTest {

    private StartHost host;

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void picksAFrequentHandler() throws Exception {
        host = ShowsBackend.start("g3handler");
        ShowsBackend.pickShow();
        // As the sub-show choice opens it.
        Activity personInfo = host.open(new Intent(RuntimeEnvironment.getApplication(), GamePersonInfoActivity.class)
                .putExtra("ageGroup", "7=3").putExtra("showNum", "A").putExtra("mainShowId", "show-1")
                .putExtra("showCodes", "7").putExtra("pedigreeCertifiedCode", "CKU-100"));
        personInfo.findViewById(R.id.rl_query_own_layout).performClick();
        host.settle();
        // idNum=M-001 is the vipNum that ShowsBackend.start gave the logged-in member, so the list
        // is fetched for that member.
        assertTrue(host.lastRequest("/caibmobile/user/getFrequentlyUsedUsers.do").query.contains("idNum=M-001"));
        Intent choice = host.nextStarted();
        assertEquals(GameDogPersonChoiceActivity.class.getName(), choice.getComponent().getClassName());

        Activity chooser = host.open(choice);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList(
                "选择牵犬师", "自己", "李四", "M-002", "13900000000")));
        // The row is the parent of the TextView holding the handler's name. findText returns the
        // first exact match in a depth-first walk, or null, which would make this line throw.
        View row = (View) ShowsBackend.findText(chooser.getWindow().getDecorView(), "李四").getParent();
        row.performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(101, shadowOf(chooser).getResultCode());
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals("M-002", picked.getStringExtra("num"));

        // The handler page receives the chooser's result only here, so the handler check below
        // depends on this call.
        shadowOf(personInfo).receiveResult(choice, 101, picked);
        host.settle();
        // memberCode=M-002 shows that the num extra from the chooser reached the handler check.
        assertTrue(host.lastRequest("/oa-web/api/v1/show/handlerCheck").query.contains("memberCode=M-002"));
    }
}
